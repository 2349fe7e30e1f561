/*
 * Contact adapter that also colors the first occurrence of a search keyword in each row's
 * description and username. It repeats the parent's row building, with the same group-letter rule
 * and ViewHolder reuse. For each field it then builds HTML from the text before the match, the
 * keyword in a font tag and the text after, and Html.fromHtml parses the result. setKeyword needs
 * a non-null value before rows bind, because contains() is called with it.
 */
package contactlist;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.dibage.accountb.R;

import java.util.List;
import java.util.regex.Pattern;

import model.Account;

/**
 * 定制自己风格的联系人adapter
 */
public class HighlightingContactAdapter extends ContactAdapter {

    private String keyword;
    /**
     * Kept separately because the parent's layout field is private.
     */
    private int layoutResId2;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public HighlightingContactAdapter(@NonNull Context context, int layoutRes, @NonNull List<Account> accounts) {
        super(context, layoutRes, accounts);
        layoutResId2 = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Account account = getItem(position);
        // Same grouping as the parent: the first row, or a change of first character, shows the
        // letter.
        boolean TAG = false;

        // 判断是否是新的分类
        if (position < 1 || position >= 1 && !getItem(position).getFirstchar().equals(getItem(position - 1).getFirstchar())) {
            TAG = true;
        }

        ViewHolder holder = null;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId2, parent, false);
            holder = new ViewHolder();
            holder.initialLetter = convertView.findViewById(R.id.tv1);
            holder.description = convertView.findViewById(R.id.tv2);
            holder.username = convertView.findViewById(R.id.tv3);
            convertView.setTag(holder);
        }

        holder.initialLetter.setText(TAG ? account.getFirstchar() : "");

        // A split with limit 2 cuts only at the first match, so later occurrences stay uncolored.
        if (account.getDescription().contains(keyword)){
            //关键字高亮处理
            String[] ds = account.getDescription().split(Pattern.quote(keyword), 2);
            if (ds.length == 0 || ds.length == 1){
                String s = "<font color='#06BA9F'>" + TextUtils.htmlEncode(keyword) + "</font>";
                Spanned spanned = Html.fromHtml(s);
                holder.description.setText(spanned);
            } else {
                // For "mail box mail" and keyword "mail", ds is ["", " box mail"], so "mail" is
                // colored and " box mail" follows plainly. Each piece is HTML-escaped, so a < or &
                // in account text stays literal and only the font tag is parsed.
                Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(ds[0])+"<font color='#06BA9F'>" + TextUtils.htmlEncode(keyword) + "</font>"+TextUtils.htmlEncode(ds[1]));
                holder.description.setText(spanned);
            }
        } else {
            // Plain text replaces any highlight left on a recycled row.
            holder.description.setText(account.getDescription());
        }

        // The username gets the same first-match highlighting as the description.
        if (account.getUsername().contains(keyword)){
            //关键字高亮处理
            String[] ds = account.getUsername().split(Pattern.quote(keyword), 2);
            if (ds.length == 0 || ds.length == 1){
                String s = "<font color='#06BA9F'>" + TextUtils.htmlEncode(keyword) + "</font>";
                Spanned spanned = Html.fromHtml(s);
                holder.username.setText(spanned);
            } else {
                Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(ds[0])+"<font color='#06BA9F'>" + TextUtils.htmlEncode(keyword) + "</font>"+TextUtils.htmlEncode(ds[1]));
                holder.username.setText(spanned);
            }
        } else {
            holder.username.setText(account.getUsername());
        }

        return convertView;
    }
}
