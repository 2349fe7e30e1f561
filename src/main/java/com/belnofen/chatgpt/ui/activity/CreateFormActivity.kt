package com.belnofen.chatgpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSONArray
import com.galravan.tools.databinding.ActivityCreateFormBinding
import com.drake.net.scope.AndroidScope
import com.nmmedit.protect.NativeUtil
import com.belnofen.app.AppActivity
import com.belnofen.chatgpt.chat.ChatGPTBot
import com.belnofen.chatgpt.chat.ChatCallback
import com.belnofen.chatgpt.helper.WidgetFactory
import com.belnofen.chatgpt.helper.Widget
import com.belnofen.chatgpt.model.create.CreateModelData
import com.belnofen.chatgpt.ui.widget.observablescrollview.ObservableScrollState
import com.belnofen.chatgpt.ui.widget.observablescrollview.ScrollListener
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job

class CreateFormActivity : AppActivity() {
    private val binding by viewBinding(ActivityCreateFormBinding::class.java)
    private var updateTextJob: Job? = null

    companion object {
        /**
         * Held in the companion, so these are static: every instance shares them, and they stay
         * set after the activity is destroyed until overwritten.
         */
        private var model: CreateModelData? = null
        private var modelList: List<CreateModelData>? = null

        // 注册本类的原生方法
        init {
            NativeUtil.classes4Init0(246)
        }

        /**
         * JvmStatic lets Java and native callers reach start as a static method on the activity
         * class. The overloads take either one model or a list.
         */
        @JvmStatic
        fun start(context: Context, model: CreateModelData) {
            // The form reads the model from the companion, so it is stored before the screen starts.
            this.model = model
            this.modelList = null
            val intent = Intent(context, CreateFormActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        external fun start(context: Context, modelList: List<CreateModelData>)
    }


    private external fun getJson(data: CreateModelData)


    private external fun create(str: String, json: String)


    private var newText: String = ""

    external fun updateTextDebounced(text: String)


    external fun stopPeriodicTextUpdate()


    private external fun initTitle(data: CreateModelData)


    external override fun getLayoutId(): Int



    external override fun initView()


    external override fun initData()


    public external override fun onDestroy()


    private external fun onScrollingStateChanged(isScrolling: Boolean)



    // 属性代理自定义属性变化监听器
    class NewTextObservableProperty<T>(
        initialValue: T,
        private val activity: CreateFormActivity
    ) :
        ObservableProperty<T>(initialValue) {
        companion object {
            init {
                // The companion init runs when this class is initialized, so afterChange is
                // registered before any delegate instance can call it.
                NativeUtil.classes4Init0(190)
            }
        }

        // ObservableProperty calls this after the new value is stored, on every assignment, even
        // when the value is unchanged.
        external override fun afterChange(
            property: KProperty<*>, oldValue: T, newValue: T
        )
    }

    // 定义 isScrolling 属性为原生的 Boolean 类型
    private var isScrolling: Boolean by NewTextObservableProperty(false, this)


    // 使用 ScrollListener 接口实现滚动事件监听实现类
    class ScrollListenerAdapter(private val activity: CreateFormActivity) : ScrollListener {
        companion object {
            init {
                NativeUtil.classes4Init0(140)
            }
        }

        external override fun onScrollChanged(scrollState: ObservableScrollState)

        external override fun onScroll(y: Int, firstScroll: Boolean, dragging: Boolean)

        external override fun onDownMotionEvent()

    }

    private external fun refreshCollectIcon()



    // 获取表单数据
    private external fun parseForm(data: CreateModelData, array: JSONArray)



    // 根据isCreateBtnClickable设置按钮可点击状态
    private external fun setCreateBtnState(isCreateBtnClickable: Boolean)

    // 请求出错时的处理
    private class ScopeErrorHandler(
        private val activity: CreateFormActivity,
        private val model: CreateModelData
    ) : (AndroidScope, Throwable) -> Unit {
        companion object {
            init {
                NativeUtil.classes4Init0(10)
            }
        }

        external override fun invoke(
            p1: AndroidScope, p2: Throwable
        )

    }



    // 定义一个对象，用于封装和管理聊天机器人实例
    private val chatGPTBot by lazy(ChatBotFactory)


    // 这个对象是一个专门的类来处理 ChatGPTBot 实例化。
    private object ChatBotFactory : () -> ChatGPTBot {
        init {
            NativeUtil.classes4Init0(207)
        }

        external override fun invoke(): ChatGPTBot
    }

    // 对于发送消息的回调，可以实现自己的处理逻辑
    class ChatCallbackImpl(
        private val activity: CreateFormActivity, private val s: String
    ) : ChatCallback {
        companion object {
            init {
                NativeUtil.classes4Init0(225)
            }
        }

        external override fun onResult(
            isSuccess: Boolean, isNetEnable: Boolean, msg: String
        )

        external override fun onMessage(message: String)

        external override fun onComplete()

        external override fun timeout()

        external override fun onError()
    }



    /**
     * The widget list is captured when the action is built, so later changes to the form's widget
     * set are not seen unless a new action is made.
     */
    private class FormViewsAction(
        private val views: List<Widget>
    ) : () -> Unit {
        companion object {
            init {
                NativeUtil.classes4Init0(255)
            }
        }

        external override
        fun invoke(
        )
    }



    // 点击事件回调
    private external fun onParseFieldClick(
        items: List<Widget>, view: View
    )



    private external fun onInitRightButtonClick(activity: CreateFormActivity, view: View)


    private external fun onInitLeftButtonClick(
        activity: CreateFormActivity, view: View
    )




    private external fun onInitBindingClick(binding: ActivityCreateFormBinding, view: View)



    private external fun onInitSaveClick(activity: CreateFormActivity, view: View)



    private external fun onParseFormActionClick(activity: CreateFormActivity, view: View)



    private external fun onParseFormSubmitClick(
        items: List<Widget>,
        currentModel: CreateModelData,
        activity: CreateFormActivity,
        view: View
    )


    private external fun getTitleValue(views: List<Widget>): String
}
