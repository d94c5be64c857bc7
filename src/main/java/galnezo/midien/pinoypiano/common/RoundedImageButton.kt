package galnezo.midien.pinoypiano.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import galnezo.midien.pinoypiano.R

class RoundedImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    /**
     * Overwritten in init; assigning it later does not change the background drawable.
     */
    var cornerRadius = 20

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageButton)!!
        // Falls back to 20 px when the attribute is unset.
        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundedImageButton_cornerRadius, 20)
        array.recycle()

        // The cast throws unless bg_green_gradient is a GradientDrawable. mutate() gives this button
        // its own state, so the radius does not reach other uses of the drawable.
        val backgroundDr = ResourcesCompat.getDrawable(resources, R.drawable.bg_green_gradient, null)!!.mutate() as GradientDrawable
        backgroundDr.cornerRadius = cornerRadius.toFloat()
        background = backgroundDr
    }
}
