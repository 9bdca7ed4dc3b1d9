/*
 * Stand-in for Segment's Mixpanel integration (not served here): a no-op integration under the
 * key "Mixpanel", so Analytics.Builder.use(FACTORY) works; nothing is sent to Mixpanel.
 */
package com.segment.analytics.android.integrations.mixpanel;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class MixpanelIntegration extends Integration<Void> {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new MixpanelIntegration();
        }

        @Override
        public String key() {
            return "Mixpanel";
        }
    };
}
