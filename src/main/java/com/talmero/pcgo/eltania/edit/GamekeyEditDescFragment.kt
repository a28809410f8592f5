/*
 * Edits the text labels of the key model that a registered KeyModelListener supplies. It reads the
 * model through the listener and shows either one label field or four indexed fields, depending on
 * whether viewType is 300. Each edit is written straight into the model's keyData, and the model
 * is then passed to the listener's onKeyModelRemoved. registerListener must run before the view is
 * created; otherwise readKeyModel yields null, the fields stay empty and edits are dropped. Input
 * filters cap each field by TextWidth measurement rather than by character count.
 */
package com.talmero.pcgo.eltania.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.gamekey3.KeyModelListener
import app.gamekey3.KeyModelRegistrar
import com.talmero.pcgo.eltania.databinding.GameEditKeyDescLayoutBinding
import com.dalvenix.core.app.BaseApp
import kotlin.text.dropLast
import text.TextWidth
import pelbevio.nano.Gameconfig.ButtonDesc
import pelbevio.nano.Gameconfig.KeyModel

/**
 * 文本设置碎片
 *
 */
class GamekeyEditDescFragment : Fragment(), KeyModelRegistrar {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GameEditKeyDescLayoutBinding
    /**
     * Sole source of the edited model, so every read and write depends on it being set.
     */
    private var listener: KeyModelListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameEditKeyDescLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Fields are filled before the watchers are attached, so initial setText calls do not
        // write back. fillViews called later from refreshKeyModel runs with the watchers attached,
        // so its setText calls do write back.
        bindTextListeners()
    }


    override fun registerListener(listener: KeyModelListener) {
        this.listener = listener
    }

    private fun bindTextListeners() {
        binding.buttonDescEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                readKeyModel()?.let {
                    it.keyData.buttonDesc = s.toString()//更新
                    listener?.onKeyModelRemoved(it)
                }
            }
        })
        binding.firstDescEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = saveButtonDesc(index = 0, desc = s.toString())
        })
        binding.secondDescEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = saveButtonDesc(index = 1, desc = s.toString())
        })
        binding.thirdDescEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = saveButtonDesc(index = 2, desc = s.toString())
        })
        binding.fourthDescEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = saveButtonDesc(index = 3, desc = s.toString())
        })
        //显示文字开关
        binding.descSwitch.setOnCheckedChangeListener { _, isChecked ->
            readKeyModel()?.let {
                // The flag is stored inverted: a checked switch means labels are shown, so
                // offOnDesc becomes false.
                it.keyData?.offOnDesc = !isChecked
                listener?.onKeyModelRemoved(it)
            }
        }
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        readKeyModel()?.let {
            updateViewVisibility(it)
            fillViews(it)
            binding.descSwitch.isChecked = !it.keyData.offOnDesc
        }
        // The single label is limited to a measured width of 4 and each indexed label to 2.
        binding.buttonDescEdit.filters = arrayOf(createLengthFilter(4))
        val filter2 = arrayOf(createLengthFilter(2))
        binding.firstDescEdit.filters = filter2
        binding.secondDescEdit.filters = filter2
        binding.thirdDescEdit.filters = filter2
        binding.fourthDescEdit.filters = filter2
    }

    /**
     * 调整下提示大小
     */
    private fun adjustSwitchTipsSize() = with(binding.tvSwitchTips) {
        // The step is the density rounded to whole pixels; for example, density 2.75 gives 3.25,
        // which truncates to 3 px removed per pass.
        val step = (BaseApp.getContext().resources.displayMetrics.density * 1 + 0.5f).toInt().toFloat()
        var textSize = textSize
        // Shrinks the tip text until it wraps to at most two lines, then reveals it.
        while (lineCount > 2) {
            textSize -= step
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        visibility = View.VISIBLE
    }

    private fun readKeyModel(): KeyModel? = listener?.getKeyModel()

    private fun createLengthFilter(maxLength: Int): InputFilter {
        // Only the inserted source and the whole current text dest are passed on; the range
        // arguments are ignored.
        return InputFilter { source, _, _, dest, _, _ -> filterText(maxLength, source, dest) }
    }

    //region 更新描述文本
    override fun refreshKeyModel(originalKeyModel: KeyModel) {
        fillViews(originalKeyModel)
        // 更新是否显示
        binding.descSwitch.isChecked = !originalKeyModel.keyData.offOnDesc //显示开关
    }

    private fun filterText(
        maxLength: Int,
        source: CharSequence?,
        dest: Spanned
    ): CharSequence? = when {
        // Null or empty input, such as a deletion, passes through untouched.
        source.isNullOrEmpty() -> source//为空则不过滤
        else -> {
            var sourceWidth = TextWidth.measureWidth(source.toString())
            // 计算目标字符串的宽度
            val destWidth = TextWidth.measureWidth(dest.toString())

            // 如果目标字符串的宽度超出限制，则不允许替换
            if (destWidth >= maxLength) ""
            else {
                // Returning null tells Android to accept the source unchanged, which happens when
                // the loop never runs.
                var adjustedSource: CharSequence? = null
                // Drops characters from the end until the rest fits. With maxLength 4 and dest
                // measuring 3, the source is trimmed until it measures at most 1.
                while (sourceWidth > maxLength - destWidth) {
                    adjustedSource = if (adjustedSource == null) {
                        source.dropLast(1)
                    } else adjustedSource.dropLast(1)
                    sourceWidth = TextWidth.measureWidth(adjustedSource.toString())
                }
                adjustedSource
            }
        }
    }

    private fun saveButtonDesc(index: Int, desc: String) {
        val model = readKeyModel() ?: return
        val keyData = model.keyData
        // The map and its entry are created on first edit, so indexes 0 to 3 need no prior setup.
        if (keyData.descMap == null) keyData.descMap = LinkedHashMap()
        if (model.keyData.descMap[index] == null) model.keyData.descMap[index] = ButtonDesc()

        // The entry exists because the line above creates it when absent.
        model.keyData.descMap[index]!!.buttonDesc = desc //各个描述
        //需要实时更新显示
        listener?.onKeyModelRemoved(model)
    }
    //endregion

    //region 内部方法
    private fun fillViews(keyModel: KeyModel) = with(keyModel.keyData) {
        // The same viewType 300 test as updateViewVisibility, so the filled fields match the
        // visible ones.
        when (viewType) {
            300 -> {
                val descMap = descMap
                binding.firstDescEdit.setText(descMap?.get(0)?.buttonDesc)
                binding.secondDescEdit.setText(descMap?.get(1)?.buttonDesc)
                binding.thirdDescEdit.setText(descMap?.get(2)?.buttonDesc)
                binding.fourthDescEdit.setText(descMap?.get(3)?.buttonDesc)
            }
            else -> {
                val buttonDesc = keyModel.keyData.buttonDesc
                binding.buttonDescEdit.setText(buttonDesc)
                // Places the cursor after the existing text.
                binding.buttonDescEdit.setSelection(binding.buttonDescEdit.length())//光标移至最后面
            }
        }
    }

    private fun updateViewVisibility(keyModel: KeyModel) = when (keyModel.keyData.viewType) {
        300 -> {
            binding.singleDescLayout.isVisible = false
            binding.buttonDescEdit.isVisible = false
            binding.multiDescLayout.isVisible = true
            // Posting defers the sizing until layout, so lineCount reflects the real wrapping.
            binding.root.post { adjustSwitchTipsSize() }
        }
        else -> {
            binding.singleDescLayout.isVisible = true
            binding.buttonDescEdit.isVisible = true
            binding.multiDescLayout.isVisible = false
            binding.tvSwitchTips.isVisible = false
        }
    }
    //endregion

    /**
     * 抽象类用于仅重写 afterTextChanged
     */
    abstract class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
