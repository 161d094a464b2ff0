/*
 * Shows a non-cancelable "connecting" dialog with a spinner, a message naming the target device
 * and link type, and a cancel button. The constructor only stores the name, type and callback.
 * onCreate binds the views, picks fonts and layout direction from GameText.localeMode, and sizes
 * everything through ViewScaler. The back key cannot close it, so the cancel button is the user's
 * only way out; it cancels the dialog and then runs the callback. show() then turns the window
 * into a transparent, dimmed, width-limited popup.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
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

public final class ConnectingDialog extends AppCompatDialog {
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private ConstraintLayout rootLayout;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView textView;
    private Button cancelButton;
    private final String connectionName;
    private final ConnectionType connectionType;
    /**
     * Invoked with Unit.INSTANCE only when the user presses cancel; the argument carries no
     * information.
     */
    private final Function1 onUserCancelled;
    public static final Companion companion = new Companion(null);

    /**
     * @param context Current context
     * @param name Name of the device to connect to
     * @param type Type of the connection
     * @param onUserCancelled Method that is executed when user touches on "cancel button"
     */
    public ConnectingDialog(Context context, String name, ConnectionType type, Function1 onUserCancelled) {
        super(context);

        this.connectionName = name;
        this.connectionType = type;
        this.onUserCancelled = onUserCancelled;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_connecting);
        // Back presses and outside touches are ignored, so the user leaves only through the cancel
        // button, which is what triggers onUserCancelled.
        setCancelable(false);

        View view = findViewById(R.id.root);
        // Throws at once if the layout lacks this id, rather than failing later on a null field.
        Intrinsics.checkNotNull(view);
        rootLayout = (ConstraintLayout)view;
        
        view = findViewById(R.id.title);
        Intrinsics.checkNotNull(view);
        titleView = (TextView)view;
        
        view = findViewById(R.id.progress);
        Intrinsics.checkNotNull(view);
        progressBar = (ProgressBar)view;

        view = findViewById(R.id.text);
        Intrinsics.checkNotNull(view);
        textView = (TextView)view;
        
        view = findViewById(R.id.cancel);
        Intrinsics.checkNotNull(view);
        cancelButton = (Button)view;
        
        // Any non-zero localeMode is treated as right-to-left. The same flag is passed to the
        // scaler as 1 or 0 so that start and end margins follow the direction.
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
            // The cancel button gets a custom typeface only in RTL mode; in LTR it keeps the
            // layout's font.
            cancelButton.setTypeface(FontProvider.getInstance(getContext())
                    .getRtlTextTypeface());
        }

        ViewScaler.Scaler scaler = ViewScaler.helper;

        scaler.setPaddingWithDirection(rootLayout, 10, 10, 10, 0,  isRtl ? 1 : 0);

        scaler.setMarginTop(titleView, 14);

        scaler.setMarginStart(titleView, 14, isRtl ? 1 : 0);

        scaler.setScaledTextSize(titleView, 22);

        titleView.setText(GameText.getText(GameText.TextKey.connecting));

        // SRC_IN keeps the spinner's shape and alpha but replaces its color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0071a5"), PorterDuff.Mode.SRC_IN);

        scaler.setSize(progressBar, 80);
        
        scaler.setMarginTop(progressBar, 20);
        
        scaler.setMarginStart(progressBar, 14, isRtl ? 1 : 0);

        // The device name and the type label fill the two placeholders of connecting_to; for a
        // DEDICATED connection the label is empty.
        textView.setText(GameText.getFormattedText(GameText.TextKey.connecting_to, connectionName, getConnectionTypeLabel(connectionType)));

        scaler.setScaledTextSize(textView, 16);
        
        scaler.setMarginStart(textView, 10, isRtl ? 1 : 0);
        
        scaler.setMarginEnd(textView, 24, isRtl ? 1 : 0);
        
        scaler.setButtonPadding(cancelButton, 10);

        cancelButton.setTextColor(Color.parseColor("#b71c1c"));
        scaler.setScaledTextSize(cancelButton, 14);

        cancelButton.setBackground(DrawableFactory.createRoundedSelector(Color.TRANSPARENT, Color.parseColor("#DDDDDD"), Dimens.toPixels(5), Dimens.toScaledPixels(10)));

        cancelButton.setOnClickListener(v -> onCancelClicked(this, v));
        
        cancelButton.setText(GameText.getText(GameText.TextKey.cancel));
    }
    
    /**
     * Maps the connection type to a localized word. Both Bluetooth variants share one label,
     * DEDICATED yields an empty string, and any other constant throws
     * NoWhenBranchMatchedException. A null type throws NullPointerException at the switch, and a
     * null text lookup fails the checkNotNull.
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

    /**
     * Closes the dialog first and then notifies the caller, so the callback runs with the dialog
     * already cancelled.
     */
    private static final void onCancelClicked(ConnectingDialog dialog, View view) {
        dialog.cancel();
        dialog.onUserCancelled.invoke(Unit.INSTANCE);
    }

    @Override
	public void show() {
        // Window changes follow super.show(), once the window is set up. Any exception from
        // showing or restyling is swallowed, so a failed show leaves no dialog rather than
        // crashing.
        try {
            super.show();
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                // The width is 90% of the shorter screen side as given by ViewScaler; for example,
                // 1080 px gives 972 px, and the cast truncates any fraction.
                params.width = (int) (ViewScaler.helper.getShortestSide() * 0.9f);
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }

        } catch (Exception ignore) {

        }
    }
}
