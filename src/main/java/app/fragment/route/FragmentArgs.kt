package app.fragment.route

import app.base.core.common.component.host.FragmentHost
import app.ads.config.AdTabs

class FragmentArgs(val source: FragmentHost, val handler: AdTabs.AdSlot2?)
