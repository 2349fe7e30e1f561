/*
 * Attaches ten views from the activity's window to DeWatermark1Activity's fields by id and
 * expected type, and can clear them again. Construction fills every field at once. unbind() nulls
 * each field and may run only once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.KWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * DeWatermark1Activity的ViewBinding实现类
 * <p>
 * 使用ButterKnife框架进行视图绑定
 * <p>
 * 绑定的UI组件：
 * - root：根视图容器
 * - toolbar：Material Design工具栏
 * - textInputLayout：Material Design输入框布局
 * - textInputEditText：文本输入编辑框
 * - fab：扩展浮动操作按钮
 * - linear1：线性布局容器
 * - button1、button2：Material Design按钮
 * - webView：自定义WebView组件
 * - web：Material Design卡片视图
 */
public class DeWatermark1Activity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. Null marks a binding that has already been cleared.
	 */
	private DeWatermark1Activity target;

	/**
	 * 构造函数
	 * <p>
	 * 使用Activity的根View进行视图绑定
	 *
	 * @param target DeWatermark1Activity实例
	 */
	@UiThread
	public DeWatermark1Activity_ViewBinding(DeWatermark1Activity target) {
		// The decor view is the window's root, so lookups search all content already set with
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * 主构造函数
	 * <p>
	 * 执行所有视图绑定操作
	 *
	 * @param target DeWatermark1Activity实例
	 * @param source 用于查找视图的根View
	 */
	@UiThread
	public DeWatermark1Activity_ViewBinding(DeWatermark1Activity target, View source) {
		// findRequiredViewAsType throws if an id is absent or the view has another type. The
		// quoted field name appears in that error.
		this.target = target;

		// 绑定根视图容器
		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);

		// 绑定Material Design工具栏
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		// 绑定Material Design输入框布局
		target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);

		// 绑定文本输入编辑框
		target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);

		// 绑定扩展浮动操作按钮
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);

		// 绑定线性布局容器
		target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);

		// 绑定Material Design按钮1
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);

		// 绑定Material Design按钮2
		target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);

		// 绑定自定义WebView组件
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", KWebView.class);

		// 绑定Material Design卡片视图
		target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MaterialCardView.class);
	}

	/**
	 * 解绑视图资源
	 * <p>
	 * 将所有视图字段设为null，释放资源引用
	 */
	@Override
	@CallSuper
	public void unbind() {
		DeWatermark1Activity target = this.target;
		// A second call throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Reset before the fields are cleared, so the check above rejects any later call.
		this.target = null;

		// 清理根视图引用
		target.root = null;

		// 清理工具栏引用
		target.toolbar = null;

		// 清理输入框布局引用
		target.textInputLayout = null;

		// 清理文本输入框引用
		target.textInputEditText = null;

		// 清理浮动操作按钮引用
		target.fab = null;

		// 清理线性布局引用
		target.linear1 = null;

		// 清理按钮1引用
		target.button1 = null;

		// 清理按钮2引用
		target.button2 = null;

		// 清理WebView引用
		target.webView = null;

		// 清理卡片视图引用
		target.web = null;
	}
}
