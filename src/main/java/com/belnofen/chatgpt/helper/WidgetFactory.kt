package com.belnofen.chatgpt.helper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.galravan.tools.databinding.LayoutCreateWidgetCheckboxBinding
import com.galravan.tools.databinding.LayoutCreateWidgetInputBinding
import com.galravan.tools.databinding.LayoutCreateWidgetRadioBinding
import com.galravan.tools.databinding.LayoutCreateWidgetSelectBinding
import com.galravan.tools.databinding.LayoutCreateWidgetTextareaBinding
import com.hjq.shape.view.ShapeTextView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.nmmedit.protect.NativeUtil
import com.belnofen.chatgpt.model.create.CreateModelData

/**
 * Builds the form widgets for a CreateModelData. Every external call in this file runs in native
 * code that the class initializers register.
 */
object WidgetFactory {

    /**
     * Registers this object's native methods. It runs once, before the first call, so no external
     * function here can be reached sooner.
     */
    init {
        NativeUtil.classes4Init0(270)
    }

    external fun createWidgets(
        context: Context,
        model: CreateModelData,
        props: JSONArray
    ): List<Widget>

    /**
     * The result is nullable, so callers must handle a type that yields no view before adding it
     * to parent.
     */
    external fun inflateView(parent: ViewGroup, type: String): View?

    external fun createActionView(
        context: Context,
        onPreviewClick: () -> Unit
    ): View

    /**
     * A static entry point that passes its arguments unchanged to bindNative. Keep the
     * onClick-then-view order, since the native side receives them in that order.
     */
    @JvmStatic
    fun bind(onClick: () -> Unit, view: View) {
        bindNative(onClick, view)
    }

    @JvmStatic
    private external fun bindNative(onClick: () -> Unit, view: View)
}

/**
 * This is the contract shared by the five field types below. Each of them overrides every member,
 * including the two that have defaults.
 */
interface Widget {
    fun getTitle(): String
    fun getView(): View
    fun getValue(): String
    fun isValid(): Boolean
    fun reset()
    fun refresh()
    fun getSelection(): String
    /**
     * Delegates to WidgetBindings. Every class in this file overrides it, so this default is
     * reached only by other implementations.
     */
    fun setSelection(value: String) {
        WidgetBindings.setSelectionFor(this, value)
    }
    fun setOptions(options: List<String>) {
        WidgetBindings.setOptionsFor(this, options)
    }

    // Default implementations shared by all widgets
    object WidgetBindings {
        /**
         * Registers the native setOptionsFor and setSelectionFor on first use of WidgetBindings.
         */
        init {
            NativeUtil.classes4Init0(185)
        }

        @JvmStatic external fun setOptionsFor(widget: Widget, options: List<String>)
        @JvmStatic external fun setSelectionFor(widget: Widget, value: String)
    }
}

class RadioWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetRadioBinding,
    private val props: JSONObject
) : Widget {

    /**
     * -1 is not a valid list index, so a new radio group starts with no option chosen.
     */
    private var selectedIndex: Int = -1

    external override fun getTitle(): String

    external override fun getView(): View

    external override fun getValue(): String

    external override fun isValid(): Boolean

    external override fun reset()

    external override fun refresh()

    external override fun getSelection(): String

    external override fun setSelection(value: String)

    external override fun setOptions(options: List<String>)

    external fun selectedValue(): String

    external fun options(): List<String>

    external fun hasSelection(): Boolean

    external fun createItemView(text: String): ShapeTextView

    external fun selectIndex(index: Int)

    external fun updateItemView(itemView: ShapeTextView, checked: Boolean)

    companion object {
        // Both registrations must run before create or bindNative is called, so neither can be
        // dropped.
        init {
            NativeUtil.classes4Init0(256)
            NativeUtil.classes4Init0(238)
        }

        external fun create(context: Context, type: String, props: JSONObject): RadioWidget

        // Passes the widget, an index and the view to bindNative unchanged.
        fun bind(widget: RadioWidget, selectedIndex: Int, view: View) {
            bindNative(widget, selectedIndex, view)
        }

        private external fun bindNative(widget: RadioWidget, selectedIndex: Int, view: View)
    }
}

class CheckboxWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetCheckboxBinding,
    private val props: JSONObject
) : Widget {

    /**
     * Holds any number of indices at once, unlike the single index in RadioWidget and
     * SelectWidget. An empty list means no item is selected.
     */
    private var selectedIndices = mutableListOf<Int>()

    external override fun getTitle(): String

    external override fun getView(): View

    external override fun getValue(): String

    external override fun isValid(): Boolean

    external override fun reset()

    external override fun refresh()

    external override fun getSelection(): String

    external override fun setSelection(value: String)

    external override fun setOptions(options: List<String>)

    external fun selectedValues(): List<String>

    external fun options(): List<String>

    external fun hasSelection(): Boolean

    external fun createItemView(text: String): ShapeTextView

    external fun deselectIndex(index: Int)

    external fun selectIndex(index: Int)

    external fun toggleIndex(index: Int)

    external fun updateItemView(itemView: ShapeTextView, checked: Boolean)

    companion object {
        init {
            NativeUtil.classes4Init0(196)
            NativeUtil.classes4Init0(232)
        }

        external fun create(context: Context, type: String, props: JSONObject): CheckboxWidget

        // position is passed through unchanged, the same way RadioWidget passes its index.
        fun bind(widget: CheckboxWidget, position: Int, view: View) {
            bindNative(widget, position, view)
        }

        private external fun bindNative(widget: CheckboxWidget, position: Int, view: View)
    }
}

class InputWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetInputBinding,
    private val props: JSONObject
) : Widget {

    external override fun getTitle(): String

    external override fun getView(): View

    external override fun getValue(): String

    external override fun isValid(): Boolean

    external override fun reset()

    external override fun refresh()

    external override fun getSelection(): String

    external override fun setSelection(value: String)

    external override fun setOptions(options: List<String>)

    external fun text(): String

    external fun hasHint(): Boolean

    external fun hint(): String

    external fun maxLength(): Int

    companion object {
        init {
            NativeUtil.classes4Init0(280)
            NativeUtil.classes4Init0(315)
        }

        external fun create(context: Context, type: String, props: JSONObject): InputWidget

        /**
         * binding is a JvmField so the native watcher methods can read it as a plain field, with
         * no getter.
         */
        class InputWatcher(@JvmField val binding: LayoutCreateWidgetInputBinding) : TextWatcher {
            external override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)

            external override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

            /**
             * TextWatcher always hands over a non-null Editable here, so s has no nullable type.
             */
            external override fun afterTextChanged(s: Editable)

            companion object {
                init {
                    NativeUtil.classes4Init0(184)
                }
            }
        }
    }
}

class SelectWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetSelectBinding,
    private val props: JSONObject
) : Widget {

    /**
     * Starts at 0, the first option, where RadioWidget starts at -1.
     */
    private var selectedIndex = 0

    external override fun getTitle(): String

    external override fun getView(): View

    external override fun getValue(): String

    external override fun isValid(): Boolean

    external override fun reset()

    external override fun refresh()

    external override fun getSelection(): String

    external override fun setSelection(value: String)

    external override fun setOptions(options: List<String>)

    external fun selectedValue(): String

    external fun options(): List<String>

    external fun hasSelection(): Boolean

    companion object {
        init {
            NativeUtil.classes4Init0(138)
            NativeUtil.classes4Init0(94)
        }

        external fun create(context: Context, type: String, props: JSONObject): SelectWidget

        /**
         * Apart from the leading widget, the parameters follow MaterialSpinner's item-selected
         * callback: view, position, id and item. item may be null.
         */
        fun bind(widget: SelectWidget, view: MaterialSpinner, position: Int, id: Long, item: Any?) {
            bindNative(widget, view, position, id, item)
        }

        private external fun bindNative(widget: SelectWidget, view: MaterialSpinner, position: Int, id: Long, item: Any?)
    }
}

class TextareaWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetTextareaBinding,
    private val props: JSONObject
) : Widget {

    external override fun getTitle(): String

    external override fun getView(): View

    external override fun getValue(): String

    external override fun isValid(): Boolean

    external override fun reset()

    external override fun refresh()

    external override fun getSelection(): String

    external override fun setSelection(value: String)

    external override fun setOptions(options: List<String>)

    external fun text(): String

    external fun hint(): String

    external fun hasInput(): Boolean

    external fun isEmptyText(): Boolean

    external fun maxLines(): Int

    external fun lineCount(): Int

    companion object {
        init {
            NativeUtil.classes4Init0(205)
            NativeUtil.classes4Init0(110)
        }

        external fun create(context: Context, type: String, props: JSONObject): TextareaWidget

        /**
         * binding is a JvmField for the same reason as in InputWatcher.
         */
        class TextareaWatcher(@JvmField val binding: LayoutCreateWidgetTextareaBinding) : TextWatcher {
            external override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)

            external override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

            external override fun afterTextChanged(s: Editable)

            companion object {
                init {
                    NativeUtil.classes4Init0(17)
                }
            }
        }
    }
}
