// Stand-in for the custom tabs library: launching a URL starts a plain ACTION_VIEW intent for it.
package androidx.browser.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    private CustomTabsIntent() {
    }

    public static final class Builder {
        public Builder() {
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }

    /** Opens the URL with an ACTION_VIEW intent. */
    public void launchUrl(final Context context, final Uri url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
