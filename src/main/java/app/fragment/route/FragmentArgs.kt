/*
 * Pairs a FragmentHost with an optional AdSlot2; VideoMapper reads its source.
 */
package app.fragment.route

import app.framework.ui.core.page.host.FragmentHost
import app.ads.config.AdTabs

class FragmentArgs(val source: FragmentHost, val handler: AdTabs.AdSlot2?)
