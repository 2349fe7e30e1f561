/*
 * Picks a working server domain. requestServer checks network access and creates the domain list
 * once, then probes the domains on a background thread by fetching each one's test page. It
 * reports the first domain that answers through ResultCallback on the main thread. Without a
 * network it shows a non-cancellable dialog whose button finishes the host activity. The domain
 * list is a static field shared by all callers and is created only by initDomains, so getDomains
 * returns null until requestServer has run.
 */
package com.galravan.tools.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import com.galravan.tools.R;
import com.galravan.tools.utils.ActivityFinder;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.NetworkUtils;
import com.galravan.tools.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ServerHelper {

    /**
     * Null until initDomains runs; afterwards it holds the candidate domains in the order
     * findFirstServer probes them.
     */
    private static List<String> domains = null;
    private static String TAG = "OooOo00";
    
    /**
     * When a probe thread ran, results arrive on the main thread. If the request fails before that
     * thread starts, onError gets the exception text on the caller's thread.
     */
    public interface ResultCallback {
        void onSuccess(String domain);
        void onError(String errorMsg);
    }

    /**
     * Shows a titled dialog with an HTML message. The positive button only closes it, and the
     * negative button copies account to the clipboard and confirms with a toast that names it.
     */
    private static void showCopyDialog(AlertDialog.Builder builder, String format, final Context context, final String account) {
        builder.setTitle("温馨提示")
                .setMessage(Html.fromHtml(format))
                .setPositiveButton("确定", null)
                .setNegativeButton("复制公众号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ClipboardUtils.copyText(context, account);
                        ToastUtils2.showDefault("复制成功," + account);
                    }
                }).show();
    }
    
    /**
     * Calls show directly, so callers must be on a thread that may show dialogs.
     */
    public static void showDialog(AlertDialog.Builder builder, String html, Context context, String account) {
        showCopyDialog(builder, html, context, account);
    }


    /**
     * Returns the shared list itself rather than a copy, so a caller's changes affect later
     * probing by findFirstServer.
     */
    public static List getDomains() {
        return domains;
    }

    public static ArrayList<String> copyDomains() {
        return copyDomainList();
    }

    /**
     * Synchronized on the class; it copies element by element so that findServer can reorder its
     * copy without touching the shared list.
     */
    private static synchronized ArrayList<String> copyDomainList() {
        ArrayList<String> serverDomainList = new ArrayList<>();
        for (String domain : domains) {
            serverDomainList.add(domain);
        }
        return serverDomainList;
    }

    public static boolean isServerAvailable(String domain) {
        return checkServer(domain);
    }

    // A server counts as available when its test page answers "ok".
    private static boolean checkServer(String domain) {
        try {
            System.currentTimeMillis();
            String testUrl = "http://" + domain + "/test.php";
            String response = NetworkUtils.fetchUrl(testUrl);
            System.currentTimeMillis();
            if (testUrl == null || testUrl.equals("")) {
                return false;
            }
            // Equality is exact, so a reply with whitespace or different case counts as
            // unavailable, and a null response throws and ends in the catch as false.
            return response.equals("ok");
        } catch (Exception e) {
            // Any exception, including a network failure, marks the server unavailable instead of
            // breaking the probe loop.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fills the list only on the first call; later calls keep what the list holds.
     */
    private static void initDomains() {
        if (domains == null) {
            domains = new ArrayList();
            domains.add("tools.example");
        }
    }
    
    /**
     * Blocks use without a network: the dialog cannot be dismissed by back or by touching outside
     * it. Its only button finishes the activity found from context, if there is one and it is not
     * already finishing.
     */
    private static void showNoNetworkDialog(final Context context) {
        try {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle("温馨提示")
                    .setMessage("无可用网络，请联网后使用软件")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // findActivity may return null, which is checked before finishing.
                            Activity activity = ActivityFinder.findActivity(context);
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            // Failures while building or showing the dialog are only logged.
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the init-failure notice, with the app name from resources inside highlighted font
     * tags, and posts the display to the main thread so that this may be called from a worker
     * thread.
     */
    public static void showInitErrorDialog(final Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String html = "服务器初始化失败，可能会导致软件无法正常使用。建议重启应用或者切换网络。<br/><br/>如频繁弹出此公告，请关注微信公众号：<font color = '#F44236'>示例公众号</font> 回复：<font color = '#F44236'>"
                    + context.getString(R.string.app_name) + "</font>，获取最新版本。";
            MainThreadUtils.post(new ShowDialogTask(builder, html, context, "示例公众号"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null preferredDomain tries the domains in list order. Otherwise the first domain
     * containing preferredDomain is tried first. Without a network only the dialog is shown and
     * callback is never called.
     */
    public static void requestServer(final Context context, final String preferredDomain, final ResultCallback callback) {
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Posting the dialog lets requestServer be called from any thread.
                MainThreadUtils.post(() -> showNoNetworkDialog(context));
                return;
            }
            // The list must exist before either probe thread reads it.
            initDomains();
            if (preferredDomain == null || preferredDomain.equals("")) {
                findFirstServer(callback);
            } else {
                findServer(preferredDomain, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the network check or the list setup are reported here on the
            // caller's thread.
            callback.onError(e.toString());
        }
    }

    /**
     * Probes on a new thread over a private copy, so moving the preferred domain to the front
     * never changes the shared order.
     */
    private static void findServer(final String preferredDomain, final ResultCallback callback) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List copyDomains = copyDomains();
                    // Try the preferred domain first.
                    for (int i = 0; i < copyDomains.size(); i++) {
                        // Matching is by substring. With [a.example, b.example] and
                        // preferredDomain "b", b.example moves to index 0 and a.example is tried
                        // second; if nothing matches, the order stays as it is.
                        if (((String) copyDomains.get(i)).contains(preferredDomain)) {
                            // Removing and then inserting at 0 keeps the other domains in their
                            // relative order, and break stops after the first match.
                            copyDomains.add(0, (String) copyDomains.remove(i));
                            break;
                        }
                    }
                    boolean found = false;
                    for (int i = 0; i < copyDomains.size(); i++) {
                        // Probes run one after another and each blocks on a network fetch, so the
                        // wait grows with every unreachable domain tried before a working one.
                        if (isServerAvailable((String) copyDomains.get(i))) {
                            // The index is copied into a final local because the lambda cannot
                            // capture the changing loop variable.
                            final int index = i;
                            MainThreadUtils.post(() -> notifySuccess(callback, copyDomains, index));
                            found = true;
                            break;
                        }
                    }
                    // onError is posted once, only when every domain failed.
                    if (!found) {
                        MainThreadUtils.post(() -> notifyError(callback));
                    }
                }
                
                private static void notifySuccess(ResultCallback callback, List copyDomains, int index) {
                    // Reads from the private copy, so it reports exactly the domain that was
                    // probed.
                    callback.onSuccess((String) copyDomains.get(index));
                }
                
                private static void notifyError(ResultCallback callback) {
                    callback.onError("fialed");
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.toString());
        }
    }

    /**
     * Probes like findServer, but walks the shared list in its stored order with no reordering.
     */
    private static void findFirstServer(final ResultCallback callback) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean found = false;
                    int i = 0;
                    // The size and the elements are read from the shared list on each pass,
                    // without a copy.
                    while (i < getDomains().size()) {
                        if (isServerAvailable((String) getDomains().get(i))) {
                            final int index = i;
                            MainThreadUtils.post(() -> notifySuccess(callback, index));
                            found = true;
                            break;
                        }
                        i++;
                    }
                    if (!found) {
                        MainThreadUtils.post(() -> notifyError(callback));
                    }
                }
                
                private static void notifySuccess(ResultCallback callback, int index) {
                    // Reads the shared list again on the main thread, so it reports whatever sits
                    // at index at that moment.
                    callback.onSuccess((String) getDomains().get(index));
                }
                
                private static void notifyError(ResultCallback callback) {
                    callback.onError("fialed");
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.toString());
        }
    }
}
