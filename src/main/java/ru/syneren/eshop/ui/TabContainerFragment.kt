/*
 * Hosts the screens of one tab in a child container, routed by that tab's own router from a
 * LocalCiceroneHolder. Its args, the tab and the config, are kept as JSON in the fragment's
 * arguments and cached after the first read. On first view creation the root screen is chosen by
 * the tab's type and sent through the router. The navigator is set only between onResume and
 * onPause. Back presses go to the current child first, then to the child back stack.
 */
package ru.syneren.eshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import client.Board2
import client.ConfigSerializer
import client.ConfigState
import client.ShopsMap2
import client.ShoppingCartEntry
import client.ShoppingCartTabSerializer
import client.ShopsMapTabSerializer
import client.Tab
import client.TabBoardSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.di
import ru.syneren.eshop.ui.board.boardList.BoardListFragment
import ru.syneren.eshop.ui.shoppingCart.cart.ShoppingCartFragment
import ru.syneren.eshop.ui.shops.ShopsMapFragment
import ru.napsy.injir.R

class TabContainerFragment : Fragment(), ArgumentsHost<TabContainerFragment.Args>, AppKodeinAware,
    RouterProvider, BackPressHandler {

    @Serializable
    data class Args(val tab: Tab, @Serializable(with = ConfigSerializer::class) val config: ConfigState) :
        FragmentFactoryHolder<TabContainerFragment>(::TabContainerFragment) {
        /**
         * The builder lambda reads values by position, so it[0] is the tab and it[1] the config,
         * matching the order of the field list; change both together.
         */
        companion object {
            /** The tab is written as the sealed client.Tab, as the config writes its tabs. */
            fun serializer() = ArgsSerializer<Args>("TabContainerFragment.Args", listOf(
                ArgsField("tab", SealedClassSerializer("client.Tab", Tab::class,
                    arrayOf(Board2::class, ShopsMap2::class, ShoppingCartEntry::class),
                    arrayOf<KSerializer<out Tab>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer))) { it.tab },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as Tab, it[1] as ConfigState) }
        }
    }

    private val ciceroneHolder by instance<LocalCiceroneHolder>()

    /**
     * Resolved from the holder on each access, keyed by the current args' tab.
     */
    private val cicerone get() = ciceroneHolder.getRouter(requireArgs().tab)

    private val navigator by lazy { TabFragmentTransaction(this, requireActivity(), childFragmentManager, R.id.tabContainer) }

    fun requireArgs(): Args = getArgs()

    /**
     * Writes the args as JSON into the arguments bundle and replaces the cache, so later
     * requireArgs calls return them without decoding.
     */
    override fun updateArgs(args: Args) {
        setArgs(args)
    }

    override fun onResume() {
        super.onResume()
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }

    /**
     * Paired with onResume, so the tab's holder keeps this navigator only while the fragment is
     * resumed.
     */
    override fun onPause() {
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val child = childFragmentManager.findFragmentById(R.id.tabContainer)
        // Only an empty container gets a root screen; after recreation the restored child stays in
        // place.
        if (child == null) {
            // Board2 passes its id, title and the config, ShopsMap2 passes null, and
            // ShoppingCartEntry passes the config.
            val childFragment = when (val it = requireArgs().tab) {
                is Board2 -> FeatureScreen(
                    BoardListFragment.Args(it.id, it.title, requireArgs().config),
                    true,
                    true
                )
                is ShopsMap2 -> FeatureScreen(ShopsMapFragment.Args(null), true, true)
                is ShoppingCartEntry -> FeatureScreen(ShoppingCartFragment.Args(requireArgs().config), true, true)
            }
            // Cicerone keeps this command pending until onResume sets the navigator.
            router.replaceScreen(childFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        // Every findFragmentById call here and the navigator use this tabContainer id.
        return FrameLayout(context!!).apply {
            id = R.id.tabContainer
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Reruns toolbar setup only when the current child is a ToolbarSetup.
     */
    fun onChildBack() {
        val child = childFragmentManager.findFragmentById(R.id.tabContainer)
        (child as? ToolbarSetup)?.setupToolbar()
    }

    /**
     * Null until the first requireArgs or updateArgs; a recreated instance decodes again from its
     * arguments.
     */
    override var cachedArgs: Args? = null
    override val fragment get() = this
    override val router: com.github.terrakok.cicerone.Router get() = cicerone.router
    override val argsSerializer: KSerializer<Args>
        get() = Args.serializer()
    override val json: Json by di.instance()

    /**
     * A child that handles the press wins. When the child back stack count is 0 it returns false
     * so the caller acts. Otherwise it sends router.exit.
     */
    override fun handleBackPress(): Boolean {
        val current = childFragmentManager.findFragmentById(R.id.tabContainer)
        return if (current is BackPressHandler && current.handleBackPress()) {
            true
        } else if (childFragmentManager.backStackEntryCount == 0) {
            false
        } else {
            router.exit()
            true
        }
    }
}
