/*
 * Asks the user, after a connection is lost, whether to try reconnecting to the named device. The
 * constructor stores the name, type and callback. onCreate binds the views, applies direction and
 * fonts from GameText.localeMode, scales text and padding through ViewScaler, and wires the two
 * buttons. Back presses and outside touches cannot close it, so the user leaves only through a
 * button, and each button passes an explicit answer: false from cancel, true from try again.
 * show() then makes the window transparent and dims what lies behind it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.connection.ConnectionType;
import ir.lorlevio.hokm.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

public final class ReconnectDialog extends AppCompatDialog {
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private ConstraintLayout rootLayout;
    private TextView titleView;
    private TextView textView;
    private Button cancelButton;
    private Button tryAgainButton;
    private final String connectionName;
    private final ConnectionType connectionType;
    /**
     * Receives Boolean.TRUE to retry or Boolean.FALSE to give up; its Unit result is ignored.
     */
    private final Function1<Boolean, Unit> onReconnectChoice;
    public static final Companion companion = new Companion(null);

    /**
     * @param context Current context
     * @param name Name of disconnected device
     * @param type Type of the lost connection
     * @param shouldReconnect Called with the user's choice whether to reconnect
     */
    public ReconnectDialog(Context context, String name, ConnectionType type, Function1<Boolean, Unit> shouldReconnect) {
        super(context);
        this.connectionName = name;
        this.connectionType = type;
        this.onReconnectChoice = shouldReconnect;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the framework
        // requires.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_reconnect);
        setCancelable(false);

        View view = findViewById(R.id.root);
        // checkNotNull throws immediately if the layout lacks one of these ids.
        Intrinsics.checkNotNull(view);
        rootLayout = (ConstraintLayout)view;
        
        view = findViewById(R.id.title);
        Intrinsics.checkNotNull(view);
        titleView = (TextView)view;
        
        view = findViewById(R.id.text);
        Intrinsics.checkNotNull(view);
        textView = (TextView)view;
        
        view = findViewById(R.id.cancel);
        Intrinsics.checkNotNull(view);
        cancelButton = (Button)view;
        
        view = findViewById(R.id.try_again);
        Intrinsics.checkNotNull(view);
        tryAgainButton = (Button)view;

        // A non-zero localeMode means right-to-left for both layout direction and font choice.
        final boolean isRtl = GameText.localeMode != 0;

        rootLayout.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        if (GameText.localeMode == 0) {
            titleView.setTypeface(FontProvider.getInstance(getContext())
                    .getLtrTitleTypeface());
            textView.setTypeface(FontProvider.getInstance(getContext())
                    .getLtrTextTypeface());
        } else {
            titleView.setTypeface(FontProvider.getInstance(getContext())
                    .getRtlTitleTypeface());
            textView.setTypeface(FontProvider.getInstance(getContext())
                    .getRtlTextTypeface());
            // Both buttons get the RTL font only in RTL mode; in LTR they keep the layout's font.
            cancelButton.setTypeface(FontProvider.getInstance(getContext())
                    .getRtlTextTypeface());
            tryAgainButton.setTypeface(FontProvider.getInstance(getContext())
                    .getRtlTextTypeface());
        }

        ViewScaler.Scaler scaler = ViewScaler.helper;
        // Unlike in ConnectingDialog, this padding is not direction-aware, because it is the same
        // on the left and right.
        scaler.setPadding(rootLayout, 24, 24, 24, 0);

        titleView.setText(GameText.getText(GameText.TextKey.reconnect_dialog_title));

        scaler.setScaledTextSize(titleView, 22);

        // Fills reconnect_dialog_text with the device name and the type label; DEDICATED gives an
        // empty label.
        textView.setText(GameText.getFormattedText(GameText.TextKey.reconnect_dialog_text, connectionName, getConnectionTypeLabel(connectionType)));
        
        scaler.setScaledTextSize(textView, 16);

        scaler.setMarginTop(textView, 20);

        cancelButton.setText(GameText.getText(GameText.TextKey.cancel));
        scaler.setButtonPadding(cancelButton, 10);

        cancelButton.setTextColor(Color.parseColor("#b71c1c"));
        scaler.setScaledTextSize(cancelButton, 14);

        cancelButton.setBackground(DrawableFactory.createRoundedSelector(Color.TRANSPARENT, Color.parseColor("#DDDDDD"), Dimens.toPixels(5), Dimens.toScaledPixels(10)));

        cancelButton.setOnClickListener(v -> onCancelClicked(this, v));

        tryAgainButton.setText(GameText.getText(GameText.TextKey.try_again));
        scaler.setButtonPadding(tryAgainButton, 10);

        tryAgainButton.setTextColor(Color.parseColor("#0071a5"));
        scaler.setScaledTextSize(tryAgainButton, 14);

        tryAgainButton.setBackground(DrawableFactory.createRoundedSelector(Color.TRANSPARENT, Color.parseColor("#DDDDDD"), Dimens.toPixels(5), Dimens.toScaledPixels(10)));

        tryAgainButton.setOnClickListener(v -> onTryAgainClicked(this, v));
    }
    
    /**
     * Uses the same mapping as ConnectingDialog: WIFI_DIRECT to the wifi text, both Bluetooth
     * kinds to the bluetooth text, DEDICATED to an empty string, and any other constant to
     * NoWhenBranchMatchedException. A null type fails at the switch with NullPointerException.
     */
    private final String getConnectionTypeLabel(ConnectionType type) {
        GameText.TextKey textKey;
        switch (type) {
            case WIFI_DIRECT:
                textKey = GameText.TextKey.wifi;
                break;
            case BLUETOOTH_CLASSIC:
            case BLUETOOTH_LE:
                textKey = GameText.TextKey.bluetooth;
                break;
            case DEDICATED:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }

        String typeName = GameText.getText(textKey);
        Intrinsics.checkNotNull(typeName);
        return typeName;
    }

    @Override
	public void show() {
        // Window changes follow super.show(). Any exception from showing or restyling is
        // swallowed, so a failed show just leaves no dialog.
        try {
			super.show();
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                // Only the dim flag is added; unlike ConnectingDialog, the width is left at the
                // copied default.
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				window.setAttributes(params);
            }

        } catch (Exception ignore) {

        }
    }

    /**
     * The choice is delivered before dismissing, the reverse of ConnectingDialog's order, so the
     * callback runs while this dialog is still showing.
     */
    private static final void onCancelClicked(ReconnectDialog dialog, View view) {
        dialog.onReconnectChoice.invoke(Boolean.FALSE);
        dialog.dismiss();
    }

    /**
     * Uses the same order as cancel: the caller learns of the retry before the dialog goes away.
     */
    private static final void onTryAgainClicked(ReconnectDialog dialog, View view) {
        dialog.onReconnectChoice.invoke(Boolean.TRUE);
        dialog.dismiss();
    }
}
