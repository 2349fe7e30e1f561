package com.belnofen.chatgpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.galravan.tools.R
import com.belnofen.chatgpt.model.ChatModelV2Data
import com.belnofen.chatgpt.model.create.CreateHistoryData
import datastore.ModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

/**
 * An AI creation form: shows the fields the chosen model asks for, builds a prompt from the
 * answers, has the chat back end write the text (streamed into the output box), keeps each answer
 * in the history, and lets the user copy, regenerate, collect or look back at earlier answers.
 */
class CreateFormActivity : AppActivity() {
    private val binding by viewBinding(ActivityCreateFormBinding::class.java)
    private var updateTextJob: Job? = null
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var widgets: List<Widget> = emptyList()
    private var lastTitle: String = ""
    private var lastPrompt: String = ""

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
        fun start(context: Context, modelList: List<CreateModelData>) {
            if (modelList.isEmpty()) return
            // The first model opens; the list stays for the screen to read.
            start(context, modelList[0])
            this.modelList = modelList
        }
    }


    /**
     * Reads the model's form from its content: a JSON array of field objects, or an object that
     * holds that array under "form", "props", "fields" or "data".
     */
    private fun getJson(data: CreateModelData) {
        val array: JSONArray = try {
            val text = data.content.trim()
            if (text.startsWith("[")) {
                JSON.parseArray(text)
            } else {
                val obj = JSON.parseObject(text)
                obj.getJSONArray("form") ?: obj.getJSONArray("props") ?: obj.getJSONArray("fields")
                ?: obj.getJSONArray("data") ?: JSONArray()
            }
        } catch (e: Exception) {
            JSONArray()
        }
        parseForm(data, array)
    }


    /** Sends the prompt to the chat back end; str is the title the answer is kept under. */
    private fun create(str: String, json: String) {
        if (chatGPTBot.isRunning) return
        lastTitle = str
        lastPrompt = json
        newText = ""
        setCreateBtnState(false)
        binding.emptyLayout.visibility = View.GONE
        binding.createContentLayout.visibility = View.VISIBLE
        binding.createTitle.text = str
        binding.createTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        binding.output.setText("")
        binding.count.text = "0字"
        // One question, one answer: no system prompt and no earlier turns go with it.
        val chatModel = ChatModelV2Data("", model?.name ?: "", "", "", model?.image ?: "", ChatModelV2Data.MODE_ANSWER)
        chatGPTBot.sendChat(json, chatModel, ChatCallbackImpl(this, str), true)
    }


    private var newText: String = ""

    /** Keeps the newest text and shows it at most every 100 ms while it streams in. */
    fun updateTextDebounced(text: String) {
        newText = text
        if (updateTextJob?.isActive == true) return
        updateTextJob = uiScope.launch {
            delay(100)
            if (isActive && !isFinishing) showText(newText)
        }
    }


    fun stopPeriodicTextUpdate() {
        updateTextJob?.cancel()
        updateTextJob = null
        if (!isFinishing) showText(newText)
    }

    private fun showText(text: String) {
        binding.output.setText(text)
        binding.count.text = text.length.toString() + "字"
        // Follows the text while the user is not scrolling.
        if (!isScrolling) binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }


    private fun initTitle(data: CreateModelData) {
        binding.title.text = data.name
        binding.subTitle.text = data.tips
        if (data.image.isNotEmpty()) {
            Glide.with(this).load(data.image).into(binding.icon)
        }
        refreshCollectIcon()
    }


    override fun getLayoutId(): Int = R.layout.activity_create_form



    override fun initView() {
        binding.createContentLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.createLoading.visibility = View.GONE
        binding.stop.visibility = View.GONE
        binding.scrollView.setScrollListener(ScrollListenerAdapter(this))
        binding.stop.setOnClickListener { onInitLeftButtonClick(this, it) }
        binding.history.setOnClickListener { onInitRightButtonClick(this, it) }
        binding.copyContent.setOnClickListener { onInitBindingClick(binding, it) }
        binding.collectIcon.setOnClickListener { onInitSaveClick(this, it) }
        binding.reCreate.setOnClickListener { onParseFormActionClick(this, it) }
    }


    override fun initData() {
        val data = model
        if (data == null) {
            toast("没有可用的AI表单")
            finish()
            return
        }
        initTitle(data)
        getJson(data)
    }


    public override fun onDestroy() {
        updateTextJob?.cancel()
        if (chatGPTBot.isRunning) chatGPTBot.setRunning(false)
        super.onDestroy()
    }


    private fun onScrollingStateChanged(isScrolling: Boolean) {
        this.isScrolling = isScrolling
    }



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
        /** The output's action row hides while the user scrolls and comes back when they stop. */
        override fun afterChange(
            property: KProperty<*>, oldValue: T, newValue: T
        ) {
            if (oldValue == newValue) return
            val scrolling = newValue == true
            activity.binding.outputActionLayout.visibility = if (scrolling) View.INVISIBLE else View.VISIBLE
        }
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

        override fun onScrollChanged(scrollState: ObservableScrollState) {
            activity.onScrollingStateChanged(false)
        }

        override fun onScroll(y: Int, firstScroll: Boolean, dragging: Boolean) {
            if (dragging) activity.onScrollingStateChanged(true)
        }

        override fun onDownMotionEvent() {
        }

    }

    private fun refreshCollectIcon() {
        val collected = model?.isCollect == 1
        binding.collectIcon.isSelected = collected
        binding.collectIcon.alpha = if (collected) 1f else 0.4f
    }



    // 获取表单数据
    private fun parseForm(data: CreateModelData, array: JSONArray) {
        val items = WidgetFactory.createWidgets(this, data, array)
        widgets = items
        binding.formLayout.removeAllViews()
        for (widget in items) {
            val view = widget.getView()
            (view.parent as? ViewGroup)?.removeView(view)
            binding.formLayout.addView(view)
        }
        binding.formLayout.addView(WidgetFactory.createActionView(this, FormViewsAction(items)))
        binding.create.setOnClickListener { onParseFormSubmitClick(items, data, this, it) }
        binding.reset.setOnClickListener { onParseFieldClick(items, it) }
    }



    // 根据isCreateBtnClickable设置按钮可点击状态
    private fun setCreateBtnState(isCreateBtnClickable: Boolean) {
        binding.create.isEnabled = isCreateBtnClickable
        binding.create.alpha = if (isCreateBtnClickable) 1f else 0.5f
        binding.reCreate.isEnabled = isCreateBtnClickable
        binding.createLoading.visibility = if (isCreateBtnClickable) View.GONE else View.VISIBLE
        binding.stop.visibility = if (isCreateBtnClickable) View.GONE else View.VISIBLE
    }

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

        override fun invoke(): ChatGPTBot = ChatGPTBot()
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

        /** A whole answer is shown and kept in the history under the form's title. */
        override fun onResult(
            isSuccess: Boolean, isNetEnable: Boolean, msg: String
        ) {
            if (activity.isFinishing) return
            if (isSuccess) {
                activity.newText = msg
                activity.stopPeriodicTextUpdate()
                val modelId = model?.modelId ?: 0
                try {
                    CreateHistoryData(modelId = modelId, title = s, text = msg).save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                activity.toast(if (isNetEnable) msg else "网络不可用，请检查网络")
                if (activity.newText.isEmpty()) {
                    activity.binding.createContentLayout.visibility = View.GONE
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }

        override fun onMessage(message: String) {
            if (!activity.isFinishing) activity.updateTextDebounced(message)
        }

        override fun onComplete() {
            if (activity.isFinishing) return
            activity.setCreateBtnState(true)
        }

        override fun timeout() {
            if (!activity.isFinishing) activity.toast("请求超时，请稍后再试")
        }

        override fun onError() {
            if (!activity.isFinishing) activity.setCreateBtnState(true)
        }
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

        /** Shows the prompt the form's answers make. */
        override
        fun invoke(
        ) {
            if (views.isEmpty()) return
            val context = views[0].getView().context
            val text = buildPrompt(model?.name ?: "", views)
            AlertDialog.Builder(context)
                .setTitle("提示词预览")
                .setMessage(text)
                .setPositiveButton("确定", null)
                .show()
        }
    }



    // 点击事件回调
    /** 重置: clears every field. */
    private fun onParseFieldClick(
        items: List<Widget>, view: View
    ) {
        items.forEach { it.reset() }
    }



    /** 历史: the answers kept for this form. */
    private fun onInitRightButtonClick(activity: CreateFormActivity, view: View) {
        val data = model ?: return
        CreateHistoryActivity.start(activity, data.modelId)
    }


    /** 停止: stops the answer being written and keeps what came so far. */
    private fun onInitLeftButtonClick(
        activity: CreateFormActivity, view: View
    ) {
        if (!activity.chatGPTBot.isRunning) return
        activity.chatGPTBot.setRunning(false)
        activity.stopPeriodicTextUpdate()
        activity.setCreateBtnState(true)
    }




    /** 复制: copies the answer. */
    private fun onInitBindingClick(binding: ActivityCreateFormBinding, view: View) {
        val text = binding.output.text?.toString() ?: ""
        if (text.isEmpty()) {
            toast("暂无内容")
            return
        }
        ClipboardUtils.copyText(text)
        toast("复制成功")
    }



    /** 收藏: adds the form to, or takes it off, the collected forms. */
    private fun onInitSaveClick(activity: CreateFormActivity, view: View) {
        val data = model ?: return
        if (data.isCollect == 1) {
            data.isCollect = 0
            ModelStore.deleteModel(data)
            activity.toast("已取消收藏")
        } else {
            data.isCollect = 1
            ModelStore.replaceModel(data)
            activity.toast("收藏成功")
        }
        activity.refreshCollectIcon()
    }



    /** 重新生成: sends the last prompt again. */
    private fun onParseFormActionClick(activity: CreateFormActivity, view: View) {
        if (activity.lastPrompt.isEmpty()) {
            activity.toast("请先填写表单并生成")
            return
        }
        activity.create(activity.lastTitle, activity.lastPrompt)
    }



    /** 生成: checks the fields, then has the form's answers written into a prompt and sent. */
    private fun onParseFormSubmitClick(
        items: List<Widget>,
        currentModel: CreateModelData,
        activity: CreateFormActivity,
        view: View
    ) {
        for (widget in items) {
            if (!widget.isValid()) {
                activity.toast("请填写" + widget.getTitle())
                return
            }
        }
        activity.hideKeyboard(activity.currentFocus)
        activity.create(getTitleValue(items).ifEmpty { currentModel.name }, buildPrompt(currentModel.name, items))
    }


    /** The first filled-in field's value, cut to 30 characters, names the answer. */
    private fun getTitleValue(views: List<Widget>): String {
        val value = views.map { it.getValue().trim() }.firstOrNull { it.isNotEmpty() } ?: ""
        return if (value.length > 30) value.substring(0, 30) + "…" else value
    }
}

/**
 * The prompt a form makes: the tool's name, then one "title：value" line per filled-in field.
 */
internal fun buildPrompt(name: String, items: List<Widget>): String {
    val sb = StringBuilder()
    sb.append("请完成以下").append(name).append("任务，直接给出结果：\n")
    for (widget in items) {
        val value = widget.getValue().trim()
        if (value.isEmpty()) continue
        sb.append(widget.getTitle()).append("：").append(value).append('\n')
    }
    return sb.toString().trim()
}
