/*
 * Shows one onboarding page by loading the drawable whose resource id is the item's payload into
 * the page image view. The diff bundle is ignored, so every bind loads the drawable again.
 */
package raldetec.digital.app.raldetec2020.ui.intro.data

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderIntroPageImageBinding
import raldetec.digital.app.recyclerview.BaseViewHolder

class IntroPageViewHolder(parent: ViewGroup) : BaseViewHolder<IntroPagerSourceItem>(parent, R.layout.view_holder_intro_page_image) {

    private val binding = ViewHolderIntroPageImageBinding.bind(itemView)

    override fun onBindViewHolder(item: IntroPagerSourceItem, diff: Bundle) {
        // The payload is cast to Int, so a payload of any other type throws ClassCastException.
        binding.introPageImageView.setImageDrawable(ContextCompat.getDrawable(context, item.payload as Int))
    }
}
