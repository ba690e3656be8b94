// Stand-in for appcompat's alert dialog and its builder under the names the code calls; it
// hands on to android.support.v7.app.AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public final class c {
    public static final class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        /** The message. */
        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** The positive button, labelled OK. */
        public a a(DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(android.R.string.ok, listener);
            return this;
        }

        /** The negative button, labelled Cancel. */
        public a b(DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(android.R.string.cancel, listener);
            return this;
        }

        /** Builds the dialog; show() shows it. */
        public AlertDialog a() {
            return builder.create();
        }
    }
}
