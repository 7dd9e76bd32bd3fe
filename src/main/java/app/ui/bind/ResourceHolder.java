/*
 * Shares a static counter and a registry entry created once, at class load, from a decoded name.
 */
package app.ui.bind;

import app.core.common.util.internal.registry.Registry;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

public class ResourceHolder
{
    public static int count;
    public static Registry.Entry registry = Registry.create(oOo00OoO_2.oOOooOo0(
            new byte[]{}, 97));
}
