/*
 * Pins, by what the calls return and the calls an AdHost makes on its listener, how oo0 answers
 * web view callbacks in modes 2 and 0, and what o00 and l11 give back. Calls turns each
 * AdEventListener call into a string in one list. A single list assertion therefore fixes both
 * which calls happen and their order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import adhost.AdHost;

import adlistener.AdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad web view client (modes 0 and 2) and the ad value helpers, on the ads stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    static final class Calls implements AdEventListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdFailed(Object error) {
            // The error is cast to m40 to read its code for the recorded string.
            calls.add("failed " + ((m40) error).code);
        }

        @Override
        public void onAdFailedWithCode(int code) {
            calls.add("code " + code);
        }

        @Override
        public void onAdResized() {
            calls.add("resized");
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onAdOpened() {
            calls.add("opened");
        }
    }

    @Test
    public void adWebViewMessagesReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView view = new WebView(activity);
        AdHost host = new AdHost(activity, "https://ads.example/frame/");
        Calls listener = new Calls();
        host.listener = listener;
        oo0 client = new oo0(2, host);

        assertFalse(client.shouldOverrideUrlLoading(view, "https://ads.example/frame/next"));
        // height=50 sets host.height to 50, and noAdLoaded then sets it back to 0.
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://adResized?height=50"));
        assertEquals(50, host.height);
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://noAdLoaded"));
        assertEquals(0, host.height);
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://unknown"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://shop.example/item"));
        // The error callback is given null for both request and error and is expected not to
        // throw.
        client.onReceivedError(view, null, null);
        // The expected list holds the calls from all the actions above, in the order they were
        // made.
        assertEquals(List.of("resized", "failed 3", "code 3", "clicked", "opened", "failed 1", "code 0"), listener.calls);
        // The outside link is opened by an ACTION_VIEW intent that carries its URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/item", opened.getDataString());
    }

    @Test
    public void aGoneRenderProcessDropsItsWebView() {
        WebView view = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        po0 holder = new po0(view);
        // The detail reports a crash with renderer priority 0.
        boolean handled = new oo0(0, holder).onRenderProcessGone(view, new RenderProcessGoneDetail() {
            @Override
            public boolean didCrash() {
                return true;
            }

            @Override
            public int rendererPriorityAtExit() {
                return 0;
            }
        });
        // The crash is reported as handled, and the holder's a() returns null afterwards.
        assertTrue(handled);
        assertNull(holder.a());
    }

    @Test
    public void valuesAreReadByKindAndMapsCopied() {
        jk0 ad = new jk0();
        ck0 config = new ck0();
        vk0 source = new vk0(ad, config, "unit", "last");
        // The index chooses which vk0 constructor argument g() returns: 0 gives the second, 1 the
        // third, 2 the fourth, and 9 gives the first.
        assertSame(config, new o00(source, 0).g());
        assertEquals("unit", new o00(source, 1).g());
        assertEquals("last", new o00(source, 2).g());
        assertSame(ad, new o00(source, 9).g());
        HashMap<String, Integer> first = new HashMap<>();
        first.put("a", 1);
        ms maps = new ms(first, new HashMap(), new HashMap(), new HashMap());
        // Adding b to first after l11 is built leaves copy.a at one entry, so l11 does not see
        // later writes to the map.
        l11 copy = new l11(maps);
        first.put("b", 2);
        assertEquals(1, copy.a.size());
    }
}
