/*
 * Builds form fields from a JSON array describing a template's fields and reads the user's answers
 * back out of them. createWidgets walks the array, picks a widget class by each field's kind, and
 * that class's create inflates its layout binding and calls refresh once to draw the title, the
 * required mark and the options or length counter. All widgets read their settings through the
 * shared helpers titleOf, requiredOf, optionsOf, hintOf and maxLengthOf, so a key alias added
 * there reaches every kind. Choice widgets keep their selection as indices into their option list,
 * text widgets read the EditText directly, and tap, spinner and text listeners write back into
 * that state.
 */
package com.belnofen.chatgpt.helper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
 * Stateless helpers: apart from the init block, each method works only from its arguments.
 */
object WidgetFactory {

    init {
        NativeUtil.classes4Init0(270)
    }

    /**
     * One widget per field object of props, in order; a field whose type is unknown is skipped.
     * Each field names its kind in "type" (input, textarea, radio, checkbox, select).
     */
    fun createWidgets(
        context: Context,
        model: CreateModelData,
        props: JSONArray
    ): List<Widget> {
        val widgets = mutableListOf<Widget>()
        for (i in 0 until props.size) {
            // A null entry in the array is skipped, so the returned list can be shorter than
            // props.
            val field = props.getJSONObject(i) ?: continue
            // The kind is matched case-insensitively ("Radio" reaches RadioWidget), "tag" is the
            // fallback key, and a field with neither key becomes a single-line input; "text" is an
            // alias for "input".
            val type = (field.getString("type") ?: field.getString("tag") ?: "input").lowercase()
            val widget: Widget? = when (type) {
                "input", "text" -> InputWidget.create(context, type, field)
                "textarea" -> TextareaWidget.create(context, type, field)
                "radio" -> RadioWidget.create(context, type, field)
                "checkbox" -> CheckboxWidget.create(context, type, field)
                "select" -> SelectWidget.create(context, type, field)
                else -> null
            }
            // Unknown kinds produce null and are dropped, so list position need not equal the
            // field's position in props.
            if (widget != null) widgets.add(widget)
        }
        return widgets
    }

    /** Field title: "title", else "label", else "name". */
    internal fun titleOf(props: JSONObject): String =
        props.getString("title") ?: props.getString("label") ?: props.getString("name") ?: ""

    /** Whether the field must be filled ("required" as true/1/"1"/"true"). */
    internal fun requiredOf(props: JSONObject): Boolean {
        // The first non-null key wins even when it is false: required=0 with is_required=1 gives
        // false.
        val v = props["required"] ?: props["is_required"] ?: return false
        // Worked values: true or 2 give true, 0.5 truncates to 0 and gives false, "TRUE" and "1"
        // give true, "yes" gives false.
        return when (v) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            else -> v.toString() == "1" || v.toString().equals("true", true)
        }
    }

    /** Field options: a JSON array ("options"/"values"/"items") or a text split at | , ， or new lines. */
    internal fun optionsOf(props: JSONObject): List<String> {
        // Keys are tried in order and the first one yielding a non-empty cleaned list wins, so an
        // empty "options" array falls through to "values", and a plain string in "value" such as
        // "A|B，C" yields [A, B, C].
        for (key in arrayOf("options", "values", "items", "value")) {
            val v = props[key] ?: continue
            // The JSONArray branch has to come before Collection, because a fastjson JSONArray is
            // itself a List; only the JSONArray branch reads label, title or value from object
            // items.
            val list = when (v) {
                is JSONArray -> v.map { item ->
                    if (item is JSONObject) (item.getString("label") ?: item.getString("title") ?: item.getString("value") ?: "") else item.toString()
                }
                is Collection<*> -> v.map { it.toString() }
                else -> v.toString().split('|', ',', '，', '\n')
            }.map { it.trim() }.filter { it.isNotEmpty() }
            // Blank pieces are removed first, so "a, ,b" splits into "a", " ", "b" and returns [a,
            // b]; a value made only of separators moves on to the next key.
            if (list.isNotEmpty()) return list
        }
        return emptyList()
    }

    /**
     * Empty string means no hint; the text widgets then fall back to a prompt built from the
     * title.
     */
    internal fun hintOf(props: JSONObject): String =
        props.getString("placeholder") ?: props.getString("hint") ?: props.getString("tips") ?: ""

    /**
     * The first of maxlength, max_length or maxLength present is used.
     */
    internal fun maxLengthOf(props: JSONObject, fallback: Int): Int {
        val v = props["maxlength"] ?: props["max_length"] ?: props["maxLength"] ?: return fallback
        // The value is parsed from its text as a double, so 200, "200" and "200.0" all give 200,
        // while 0, negatives or unparsable text return the fallback.
        return v.toString().toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: fallback
    }

    /**
     * Uses the same kind names as createWidgets; the view is inflated against parent for layout
     * params but not attached, and an unknown kind gives null.
     */
    fun inflateView(parent: ViewGroup, type: String): View? {
        val inflater = LayoutInflater.from(parent.context)
        return when (type.lowercase()) {
            "input", "text" -> LayoutCreateWidgetInputBinding.inflate(inflater, parent, false).root
            "textarea" -> LayoutCreateWidgetTextareaBinding.inflate(inflater, parent, false).root
            "radio" -> LayoutCreateWidgetRadioBinding.inflate(inflater, parent, false).root
            "checkbox" -> LayoutCreateWidgetCheckboxBinding.inflate(inflater, parent, false).root
            "select" -> LayoutCreateWidgetSelectBinding.inflate(inflater, parent, false).root
            else -> null
        }
    }

    /** A row under the form holding the 预览 (preview) action. */
    fun createActionView(
        context: Context,
        onPreviewClick: () -> Unit
    ): View {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val preview = ShapeTextView(context)
        preview.text = "预览提示词"
        // 8 dp in pixels: at density 2.0 pad is 16, giving 32 px left and right and 16 px top and
        // bottom.
        val pad = (8 * context.resources.displayMetrics.density).toInt()
        preview.setPadding(pad * 2, pad, pad * 2, pad)
        preview.setTextColor(Color.parseColor("#3D7EFF"))
        row.addView(preview)
        // The click goes through bind, which installs the listener on the preview text rather than
        // on the whole row.
        bind(onPreviewClick, preview)
        return row
    }

    /**
     * Installs a listener that calls onClick on every tap; setOnClickListener replaces any earlier
     * listener on the view.
     */
    @JvmStatic
    fun bind(onClick: () -> Unit, view: View) {
        bindNative(onClick, view)
    }

    @JvmStatic
    private fun bindNative(onClick: () -> Unit, view: View) {
        view.setOnClickListener { onClick() }
    }
}

/**
 * Contract every form field meets; in all five widget classes here getValue and getSelection
 * return the same text.
 */
interface Widget {
    fun getTitle(): String
    fun getView(): View
    fun getValue(): String
    /**
     * A field that is not required is always valid; a required one checks its own notion of
     * "filled".
     */
    fun isValid(): Boolean
    fun reset()
    /**
     * Redraws the view from props and the widget's current state; the create functions call it
     * once before returning.
     */
    fun refresh()
    fun getSelection(): String
    /**
     * The default bodies delegate to WidgetBindings, but all five widget classes here override
     * both setSelection and setOptions.
     */
    fun setSelection(value: String) {
        WidgetBindings.setSelectionFor(this, value)
    }
    fun setOptions(options: List<String>) {
        WidgetBindings.setOptionsFor(this, options)
    }

    // Default implementations shared by all widgets
    object WidgetBindings {
        init {
            NativeUtil.classes4Init0(185)
        }

        /**
         * Declared external, so the bodies are supplied by native code rather than Kotlin.
         */
        @JvmStatic external fun setOptionsFor(widget: Widget, options: List<String>)
        @JvmStatic external fun setSelectionFor(widget: Widget, value: String)
    }
}

/**
 * Single-choice field shown as a row of chips; the choice is an index into items, with -1 for
 * none.
 */
class RadioWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetRadioBinding,
    private val props: JSONObject
) : Widget {

    /**
     * Starts at -1, so a required radio stays invalid until an option is tapped or set.
     */
    private var selectedIndex: Int = -1

    /**
     * Read once from props at construction; only setOptions replaces it afterwards.
     */
    private var items: List<String> = WidgetFactory.optionsOf(props)

    override fun getTitle(): String = WidgetFactory.titleOf(props)

    override fun getView(): View = binding.root

    override fun getValue(): String = selectedValue()

    override fun isValid(): Boolean = !WidgetFactory.requiredOf(props) || hasSelection()

    override fun reset() {
        selectIndex(-1)
    }

    override fun refresh() {
        binding.title.text = getTitle()
        binding.required.visibility = if (WidgetFactory.requiredOf(props)) View.VISIBLE else View.GONE
        // All chips are rebuilt, so child i of the flow layout always matches items[i];
        // selectIndex relies on that order.
        binding.flowLayout.removeAllViews()
        items.forEachIndexed { index, text ->
            val itemView = createItemView(text)
            updateItemView(itemView, index == selectedIndex)
            // Each listener captures its chip's index, which bind passes on as the new selection.
            itemView.setOnClickListener { bind(this, index, it) }
            binding.flowLayout.addView(itemView)
        }
    }

    override fun getSelection(): String = selectedValue()

    override fun setSelection(value: String) {
        // indexOf returns -1 for an unknown value, which clears the selection; with duplicate
        // options the first match is chosen.
        selectIndex(items.indexOf(value))
    }

    override fun setOptions(options: List<String>) {
        items = options
        // Cleared before redrawing so an old index cannot point at an unrelated new option.
        selectedIndex = -1
        refresh()
    }

    fun selectedValue(): String = items.getOrNull(selectedIndex) ?: ""

    fun options(): List<String> = items

    fun hasSelection(): Boolean = selectedIndex in items.indices

    fun createItemView(text: String): ShapeTextView = WidgetItems.chip(context, text)

    fun selectIndex(index: Int) {
        // Any out-of-range index is normalised to -1: with 3 items, 5 clears the choice, and only
        // the chip colours are updated, not the views.
        selectedIndex = if (index in items.indices) index else -1
        for (i in 0 until binding.flowLayout.childCount) {
            val child = binding.flowLayout.getChildAt(i)
            if (child is ShapeTextView) updateItemView(child, i == selectedIndex)
        }
    }

    fun updateItemView(itemView: ShapeTextView, checked: Boolean) = WidgetItems.mark(itemView, checked)

    companion object {
        init {
            NativeUtil.classes4Init0(256)
            NativeUtil.classes4Init0(238)
        }

        fun create(context: Context, type: String, props: JSONObject): RadioWidget {
            val binding = LayoutCreateWidgetRadioBinding.inflate(LayoutInflater.from(context))
            return RadioWidget(context, binding, props).also { it.refresh() }
        }

        // Tapping the already chosen chip selects it again, so a tap cannot clear a radio choice.
        fun bind(widget: RadioWidget, selectedIndex: Int, view: View) {
            bindNative(widget, selectedIndex, view)
        }

        /** A tap on an option chooses it. */
        private fun bindNative(widget: RadioWidget, selectedIndex: Int, view: View) {
            widget.selectIndex(selectedIndex)
        }
    }
}

/** Option chips shared by the radio and checkbox fields. */
internal object WidgetItems {
    /**
     * Packed ARGB literals exceed Int's range as written, so toInt wraps them into the signed int
     * that setSolidColor takes.
     */
    private const val CHECKED = 0xFF3D7EFF.toInt()
    private const val UNCHECKED = 0xFFF2F3F5.toInt()

    fun chip(context: Context, text: String): ShapeTextView {
        val view = ShapeTextView(context)
        val density = context.resources.displayMetrics.density
        // Padding in pixels: at density 3.0, h is 36 and v is 18; the right and bottom margins of
        // v space chips apart in the flow layout.
        val h = (12 * density).toInt()
        val v = (6 * density).toInt()
        view.text = text
        view.setPadding(h, v, h, v)
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, v, v)
        view.layoutParams = lp
        return view
    }

    fun mark(view: ShapeTextView, checked: Boolean) {
        // Sets isSelected, text colour and fill together, so every chip's look follows the checked
        // flag alone.
        view.isSelected = checked
        view.setTextColor(if (checked) Color.WHITE else Color.DKGRAY)
        view.shapeDrawableBuilder.setSolidColor(if (checked) CHECKED else UNCHECKED).intoBackground()
    }
}

/**
 * Multi-choice field with chips; the chosen options are kept as a list of indices, free of
 * duplicates.
 */
class CheckboxWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetCheckboxBinding,
    private val props: JSONObject
) : Widget {

    /**
     * Holds indices in tap order; selectedValues sorts them, so reported order follows the option
     * list.
     */
    private var selectedIndices = mutableListOf<Int>()

    private var items: List<String> = WidgetFactory.optionsOf(props)

    override fun getTitle(): String = WidgetFactory.titleOf(props)

    override fun getView(): View = binding.root

    /** The chosen options in list order, joined with "、". */
    override fun getValue(): String = selectedValues().joinToString("、")

    override fun isValid(): Boolean = !WidgetFactory.requiredOf(props) || hasSelection()

    override fun reset() {
        // Clears the choices and recolours the existing chips without rebuilding them.
        selectedIndices.clear()
        markAll()
    }

    override fun refresh() {
        binding.title.text = getTitle()
        binding.required.visibility = if (WidgetFactory.requiredOf(props)) View.VISIBLE else View.GONE
        binding.flowLayout.removeAllViews()
        items.forEachIndexed { index, text ->
            val itemView = createItemView(text)
            updateItemView(itemView, index in selectedIndices)
            itemView.setOnClickListener { bind(this, index, it) }
            binding.flowLayout.addView(itemView)
        }
    }

    override fun getSelection(): String = getValue()

    override fun setSelection(value: String) {
        // The text is split on 、, comma and |, trimmed, and matched to options: with items [A, B,
        // C], "B、A,Z" selects indices 1 and 0, drops Z, and getValue then gives "A、B".
        selectedIndices.clear()
        value.split('、', ',', '|').map { it.trim() }.forEach { v ->
            val i = items.indexOf(v)
            if (i >= 0 && i !in selectedIndices) selectedIndices.add(i)
        }
        markAll()
    }

    override fun setOptions(options: List<String>) {
        items = options
        // Old indices would not match the new list, so they are dropped before redrawing.
        selectedIndices.clear()
        refresh()
    }

    /**
     * getOrNull drops any index beyond the current list, so stale entries never reach the value.
     */
    fun selectedValues(): List<String> = selectedIndices.sorted().mapNotNull { items.getOrNull(it) }

    fun options(): List<String> = items

    /**
     * True only if at least one stored index still points at an option.
     */
    fun hasSelection(): Boolean = selectedIndices.any { it in items.indices }

    fun createItemView(text: String): ShapeTextView = WidgetItems.chip(context, text)

    fun deselectIndex(index: Int) {
        // On a MutableList<Int>, remove(index) removes that value, not the element at that
        // position.
        selectedIndices.remove(index)
        markAll()
    }

    fun selectIndex(index: Int) {
        // Out-of-range or already chosen indices are ignored, keeping the list duplicate-free.
        if (index in items.indices && index !in selectedIndices) selectedIndices.add(index)
        markAll()
    }

    fun toggleIndex(index: Int) {
        if (index in selectedIndices) deselectIndex(index) else selectIndex(index)
    }

    fun updateItemView(itemView: ShapeTextView, checked: Boolean) = WidgetItems.mark(itemView, checked)

    /**
     * Relies on refresh having added chips in item order, so child i is compared with index i.
     */
    private fun markAll() {
        for (i in 0 until binding.flowLayout.childCount) {
            val child = binding.flowLayout.getChildAt(i)
            if (child is ShapeTextView) updateItemView(child, i in selectedIndices)
        }
    }

    companion object {
        init {
            NativeUtil.classes4Init0(196)
            NativeUtil.classes4Init0(232)
        }

        fun create(context: Context, type: String, props: JSONObject): CheckboxWidget {
            val binding = LayoutCreateWidgetCheckboxBinding.inflate(LayoutInflater.from(context))
            return CheckboxWidget(context, binding, props).also { it.refresh() }
        }

        /**
         * Each tap flips one option on or off through toggleIndex.
         */
        fun bind(widget: CheckboxWidget, position: Int, view: View) {
            bindNative(widget, position, view)
        }

        /** A tap on an option turns it on or off. */
        private fun bindNative(widget: CheckboxWidget, position: Int, view: View) {
            widget.toggleIndex(position)
        }
    }
}

/**
 * Single-line text field; its length limit comes from the maxlength keys with 100 as default,
 * shown beside a live character counter.
 */
class InputWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetInputBinding,
    private val props: JSONObject
) : Widget {

    override fun getTitle(): String = WidgetFactory.titleOf(props)

    override fun getView(): View = binding.root

    override fun getValue(): String = text()

    /**
     * Text of only spaces counts as empty, so a required field filled with blanks is invalid.
     */
    override fun isValid(): Boolean = !WidgetFactory.requiredOf(props) || text().isNotBlank()

    override fun reset() {
        binding.input.setText("")
    }

    override fun refresh() {
        binding.title.text = getTitle()
        binding.required.visibility = if (WidgetFactory.requiredOf(props)) View.VISIBLE else View.GONE
        // Without a hint the prompt is 请输入 plus the title, for example 请输入主题 for the title 主题.
        binding.input.hint = if (hasHint()) hint() else "请输入" + getTitle()
        // The LengthFilter stops typing past the limit; assigning the array replaces any filters
        // set by the layout.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(maxLength()))
        // Counter shows current length over the limit, such as "12" and "/100"; the watcher keeps
        // the current length updated.
        binding.maxLength.text = "/" + maxLength()
        binding.currentLength.text = text().length.toString()
    }

    override fun getSelection(): String = text()

    override fun setSelection(value: String) {
        binding.input.setText(value)
    }

    override fun setOptions(options: List<String>) {
        // Only the first option is used, as the hint; the rest are ignored.
        if (options.isNotEmpty()) binding.input.hint = options[0]
    }

    fun text(): String = binding.input.text?.toString() ?: ""

    fun hasHint(): Boolean = hint().isNotEmpty()

    fun hint(): String = WidgetFactory.hintOf(props)

    fun maxLength(): Int = WidgetFactory.maxLengthOf(props, 100)

    companion object {
        init {
            NativeUtil.classes4Init0(280)
            NativeUtil.classes4Init0(315)
        }

        fun create(context: Context, type: String, props: JSONObject): InputWidget {
            val binding = LayoutCreateWidgetInputBinding.inflate(LayoutInflater.from(context))
            val widget = InputWidget(context, binding, props)
            widget.refresh()
            // Added after refresh, so the watcher updates the counter on every later edit,
            // including setText from reset and setSelection.
            binding.input.addTextChangedListener(InputWatcher(binding))
            return widget
        }

        // Holds only the binding, so it updates the counter without reaching the widget.
        class InputWatcher(@JvmField val binding: LayoutCreateWidgetInputBinding) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.currentLength.text = s.length.toString()
            }

            companion object {
                init {
                    NativeUtil.classes4Init0(184)
                }
            }
        }
    }
}

/**
 * Drop-down field whose choice is an index into items; it starts at 0, so the first option is
 * chosen by default.
 */
class SelectWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetSelectBinding,
    private val props: JSONObject
) : Widget {

    /**
     * Because the default is 0, a required select with at least one option is valid without any
     * user action.
     */
    private var selectedIndex = 0

    private var items: List<String> = WidgetFactory.optionsOf(props)

    override fun getTitle(): String = WidgetFactory.titleOf(props)

    override fun getView(): View = binding.root

    override fun getValue(): String = selectedValue()

    override fun isValid(): Boolean = !WidgetFactory.requiredOf(props) || hasSelection()

    override fun reset() {
        selectedIndex = 0
        // The spinner is touched only when there are items to select.
        if (items.isNotEmpty()) binding.spinner.selectedIndex = 0
    }

    override fun refresh() {
        binding.title.text = getTitle()
        binding.required.visibility = if (WidgetFactory.requiredOf(props)) View.VISIBLE else View.GONE
        // Guarded because coerceIn(0, -1) would throw for an empty list; otherwise an index of 4
        // with 3 items shows item 2.
        if (items.isNotEmpty()) {
            binding.spinner.setItems(items)
            binding.spinner.selectedIndex = selectedIndex.coerceIn(0, items.size - 1)
        }
    }

    override fun getSelection(): String = selectedValue()

    override fun setSelection(value: String) {
        val i = items.indexOf(value)
        // Unlike RadioWidget, an unknown value leaves the current choice unchanged.
        if (i >= 0) {
            selectedIndex = i
            binding.spinner.selectedIndex = i
        }
    }

    override fun setOptions(options: List<String>) {
        items = options
        // Reset to the first option, then refresh pushes the new list into the spinner.
        selectedIndex = 0
        refresh()
    }

    fun selectedValue(): String = items.getOrNull(selectedIndex) ?: ""

    fun options(): List<String> = items

    fun hasSelection(): Boolean = selectedIndex in items.indices

    companion object {
        init {
            NativeUtil.classes4Init0(138)
            NativeUtil.classes4Init0(94)
        }

        fun create(context: Context, type: String, props: JSONObject): SelectWidget {
            val binding = LayoutCreateWidgetSelectBinding.inflate(LayoutInflater.from(context))
            val widget = SelectWidget(context, binding, props)
            widget.refresh()
            // Spinner picks go through bind; position is an index into the list given to setItems.
            binding.spinner.setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<Any?> { view, position, id, item ->
                bind(widget, view, position, id, item)
            })
            return widget
        }

        fun bind(widget: SelectWidget, view: MaterialSpinner, position: Int, id: Long, item: Any?) {
            bindNative(widget, view, position, id, item)
        }

        /** The spinner's choice becomes the field's value. */
        private fun bindNative(widget: SelectWidget, view: MaterialSpinner, position: Int, id: Long, item: Any?) {
            // The companion can set the private field because it is nested in the class.
            widget.selectedIndex = position
        }
    }
}

/**
 * Multi-line text field; defaults are 1000 characters and 8 lines, and its counter works like
 * InputWidget's.
 */
class TextareaWidget(
    private val context: Context,
    private val binding: LayoutCreateWidgetTextareaBinding,
    private val props: JSONObject
) : Widget {

    override fun getTitle(): String = WidgetFactory.titleOf(props)

    override fun getView(): View = binding.root

    override fun getValue(): String = text()

    override fun isValid(): Boolean = !WidgetFactory.requiredOf(props) || hasInput()

    override fun reset() {
        binding.input.setText("")
    }

    override fun refresh() {
        binding.title.text = getTitle()
        binding.required.visibility = if (WidgetFactory.requiredOf(props)) View.VISIBLE else View.GONE
        // Same prompt fallback as InputWidget when no hint key is present.
        binding.input.hint = hint().ifEmpty { "请输入" + getTitle() }
        // The limit is looked up twice, once here and once for the counter text; props are
        // unchanged, so both agree.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(WidgetFactory.maxLengthOf(props, 1000)))
        binding.input.maxLines = maxLines()
        binding.maxLength.text = "/" + WidgetFactory.maxLengthOf(props, 1000)
        binding.currentLength.text = text().length.toString()
    }

    override fun getSelection(): String = text()

    override fun setSelection(value: String) {
        binding.input.setText(value)
    }

    override fun setOptions(options: List<String>) {
        if (options.isNotEmpty()) binding.input.hint = options[0]
    }

    fun text(): String = binding.input.text?.toString() ?: ""

    fun hint(): String = WidgetFactory.hintOf(props)

    fun hasInput(): Boolean = !isEmptyText()

    fun isEmptyText(): Boolean = text().isBlank()

    /**
     * getIntValue gives 0 for a missing "rows", and 0 or negatives fall back to 8; rows=3 limits
     * the field to 3 lines.
     */
    fun maxLines(): Int = props.getIntValue("rows").takeIf { it > 0 } ?: 8

    fun lineCount(): Int = binding.input.lineCount

    companion object {
        init {
            NativeUtil.classes4Init0(205)
            NativeUtil.classes4Init0(110)
        }

        fun create(context: Context, type: String, props: JSONObject): TextareaWidget {
            val binding = LayoutCreateWidgetTextareaBinding.inflate(LayoutInflater.from(context))
            val widget = TextareaWidget(context, binding, props)
            widget.refresh()
            // Attached after refresh so the initial counter is set by refresh and every later
            // change by the watcher.
            binding.input.addTextChangedListener(TextareaWatcher(binding))
            return widget
        }

        class TextareaWatcher(@JvmField val binding: LayoutCreateWidgetTextareaBinding) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.currentLength.text = s.length.toString()
            }

            companion object {
                init {
                    NativeUtil.classes4Init0(17)
                }
            }
        }
    }
}
