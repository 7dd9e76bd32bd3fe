// Stand-in for the content SDK's ad request (net.talrolor.key.AdRequest): the slot asked for.
package net.talrolor.key;

public class AdRequest {
    public String slotId;
}
