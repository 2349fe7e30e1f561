package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

/**
 * 每日早报Activity的ViewBinding实现类
 * <p>
 * 使用ButterKnife框架进行视图绑定
 * <p>
 * 绑定的UI组件：
 * - root：根视图容器，支持过渡动画
 * - toolbar：Material Design工具栏
 * - img：新闻配图展示区域
 * - date：新闻日期显示
 * - weiyu：微语内容显示
 * - news：新闻内容列表
 * - title：页面标题显示
 */
public class DayNewsActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind(), which marks the bindings as cleared.
	 */
	private DayNewsActivity target;

	/**
	 * 构造函数
	 * <p>
	 * 使用Activity的根View进行视图绑定
	 *
	 * @param target DayNewsActivity实例
	 */
	@UiThread
	public DayNewsActivity_ViewBinding(DayNewsActivity target) {
		// Lookups start at the window's decor view, so every bound id must exist in the content
		// view already set.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * 主构造函数
	 * <p>
	 * 执行所有视图绑定操作
	 *
	 * @param target DayNewsActivity实例
	 * @param source 用于查找视图的根View
	 */
	@UiThread
	public DayNewsActivity_ViewBinding(DayNewsActivity target, View source) {
		// Each assignment writes a public field of DayNewsActivity, so these names must match its
		// fields.
		this.target = target;

		// 绑定根视图容器
		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);

		// 绑定Material Design工具栏
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		// 绑定新闻配图显示区域
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);

		// 绑定新闻日期显示组件
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);

		// 绑定微语内容显示组件
		target.weiyu = Utils.findRequiredViewAsType(source, R.id.weiyu, "field 'weiyu'", TextView.class);

		// 绑定新闻内容列表显示组件
		target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", TextView.class);

		// 绑定页面标题显示组件
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	}

	/**
	 * 解绑视图资源
	 * <p>
	 * 将所有视图字段设为null，释放资源引用
	 */
	@Override
	@CallSuper
	public void unbind() {
		DayNewsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a second unbind() fails at the check above.
		this.target = null;

		// 清理根视图引用
		target.root = null;

		// 清理工具栏引用
		target.toolbar = null;

		// 清理新闻配图引用
		target.img = null;

		// 清理新闻日期引用
		target.date = null;

		// 清理微语内容引用
		target.weiyu = null;

		// 清理新闻内容引用
		target.news = null;

		// 清理页面标题引用
		target.title = null;
	}
}
