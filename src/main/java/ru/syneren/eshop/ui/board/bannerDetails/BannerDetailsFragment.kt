/*
 * Shows one banner's details (an image slider with page indicator, title, markdown body and a
 * share menu item), redrawn whenever the presenter sets banner. Args carry the banner id and an
 * optional preloaded banner for BannerDetailsPresenter. The binding lives from onCreateView to
 * onDestroyView, and onViewCreated creates the slider adapter that updateViews needs.
 * AppBarOffsetListener reads the binding to fade the toolbar.
 */
package ru.syneren.eshop.ui.board.bannerDetails

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import client.GeneratedBanner2 as GeneratedBanner
import com.google.android.material.snackbar.Snackbar
import kotlinx.serialization.Serializable
import ru.syneren.eshop.binding.BoardBannerDetailsBinding
import ru.syneren.eshop.presentation.board.BannerDetailsPresenter
import ru.syneren.eshop.presentation.board.SearchDialogView
import client.GeneratedBannerSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.bannerDetails.adapter.SlideAdapter
import ru.syneren.eshop.ui.setMarkdown
import ru.napsy.injir.R
import summer.android.PresenterFragment
import androidx.core.view.isVisible
import org.jetbrains.anko.colorAttr
import org.jetbrains.anko.withAlpha

class BannerDetailsFragment : BaseArgsFragment<BannerDetailsFragment.Args>(), SearchDialogView {

   @Serializable
   data class Args(
      val bannerId: String,
      val banner: GeneratedBanner? = null
   ) : FragmentFactoryHolder<BannerDetailsFragment>(::BannerDetailsFragment) {
      companion object {
         /**
          * Field order fixes the indices: the constructor lambda reads bannerId from index 0 and
          * the nullable banner from index 1, so adding or reordering fields means changing both.
          */
         fun serializer() = ArgsSerializer<Args>("BannerDetailsFragment.Args", listOf(
            ArgsField("bannerId", String.serializer()) { it.bannerId },
            ArgsField("banner", GeneratedBannerSerializer.nullable) { it.banner }
         )) { Args(it[0] as String, it[1] as GeneratedBanner?) }
      }
   }

   private lateinit var boardSliderAdapter: SlideAdapter

   internal var binding: BoardBannerDetailsBinding? = null
   private val strings get() = stringsProvider
   private val toolbar get() = binding?.toolbar
   /**
    * Each non-null value assigned here redraws the views through updateViews.
    */
   override var banner: GeneratedBanner? by PresenterFragment.observableNonNull { updateViews(it) }

   /**
    * Exposed as dismissAction; shows a Snackbar with duration -1, Snackbar's short length, on the
    * coordinator layout, which must still be bound.
    */
   private val retryAction = {
      Snackbar.make(binding?.coordinatorLayout!!, "При загрузке произошла ошибка", -1).show()
   }

   private val shareAction = { boardId: String, link: String?, text: String? ->
      val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
         type = "text/plain"
         // A non-empty link is shared in preference to the text; with a null or empty link the
         // text is sent, even if it is null.
         putExtra(Intent.EXTRA_TEXT, when {
            !link.isNullOrEmpty() -> link
            else -> text
         })
      }
      context!!.startActivity(Intent.createChooser(sendIntent, strings.getText(R.string.board_item_share)))
   }

   private val presenterDelegate = bindPresenter {
      BannerDetailsPresenter(args.bannerId, args.banner)
   }

   override val dismissAction
      get() = retryAction

   override val onApply
      get() = shareAction

   private val bottomMenuShown = false

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      super.onCreateView(inflater, container, savedInstanceState)
      setHasOptionsMenu(true)

      binding = BoardBannerDetailsBinding.inflate(inflater, container, false)
      return binding?.root
   }

   private fun updateViews(banner: GeneratedBanner) {
      // Falls back to the single preview image when detail images are empty; e.g. zero detail
      // images give one slide, and the indicator is hidden because size 1 is not above 1.
      val images = banner.detailImages
         .takeIf { it.isNotEmpty() }
         ?: listOf(banner.previewImage)

      boardSliderAdapter.submitList(images)
      binding?.pageIndicator?.let { it.isVisible = images.size > 1 }
      binding?.pageIndicator?.setCount(images.size)

      if (banner.title.isEmpty()) {
         binding?.titleText?.visibility = View.GONE
      } else {
         binding?.titleText?.visibility = View.VISIBLE
         binding?.titleText?.text = banner.title
      }

      binding?.bodyText?.setMarkdown(banner.detailText)

      // The resource title wins unless it is blank, in which case the banner's own title is used.
      toolbar!!.title = strings.getText(R.string.boardDetailsTitle).takeIf { it.isNotBlank() }
         ?: banner.title
   }

   override val isBottomMenuVisible: Boolean get() = bottomMenuShown

   override val upIndicatorRes: Int? get() = R.drawable.main_back

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      super.onCreateOptionsMenu(menu, inflater)

      menu.add(1, R.id.board_item_share_menu_item, 0, strings.getText(R.string.board_item_share))
         .setIcon(R.drawable.main_share)
         .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
   }

   /**
    * Returns true only for the share item, marking it handled; every other id reports false.
    */
   override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
      R.id.board_item_share_menu_item -> {
         presenter.shareBanner();
         true
      }
      else -> false
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Dropping the binding releases the view; later accesses go through the nullable binding,
      // while AppBarOffsetListener and the toolbar line in updateViews unwrap it with !!.
      binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // A solid white ColorDrawable gives AppBarOffsetListener a background whose alpha it can
      // change.
      binding?.toolbar?.background = ColorDrawable(Color.WHITE)
      binding?.appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener(this))

      binding?.collapsingToolbarLayout?.let {
         // The expanded title is made fully transparent, so the title text only appears once the
         // toolbar collapses.
         it.setExpandedTitleTextColor(ColorStateList.valueOf(it.context.colorAttr(R.attr.titleTextColor).withAlpha(0)))
         it.setCollapsedTitleTextColor(it.context.colorAttr(R.attr.titleTextColor))
      }

      // updateViews submits to this lateinit adapter, so a banner must not arrive before this
      // assignment.
      boardSliderAdapter = SlideAdapter {
         // Slide clicks are not handled
      }
      binding?.boardSliderView?.let {
         it.setAdapter(boardSliderAdapter)
         it.setOnPageChangedListener { position ->
            binding?.pageIndicator?.setSelection(position)
         }
      }

      // Top-to-bottom fade on the gradient view, from black at alpha 140 to fully transparent (0).
      binding?.gradientView?.background = GradientDrawable(
         GradientDrawable.Orientation.TOP_BOTTOM,
         intArrayOf(Color.BLACK.withAlpha(140), 0)
      )

      binding?.pageIndicator?.apply {
         setSelectedColor(context.colorAttr(R.attr.colorAccent))
         // Unselected dots use the accent colour at alpha 129, about half opacity.
         setUnselectedColor(context.colorAttr(R.attr.colorAccent).withAlpha(129))
      }
   }

   /**
    * Declared after presenterDelegate because it delegates to that property, which must already be
    * initialised.
    */
   override val presenter: BannerDetailsPresenter by presenterDelegate

   override val argsSerializer = Args.serializer()
}
