/*
 * Shows a full-width dialog with a scoreboard tab and a last-round tab for a serialized game state
 * and a seat position. newInstance stores the state bytes and position in the argument bundle,
 * keeps the two callbacks in fields, and sets whether the dialog is cancelable. onCreateView reads
 * the arguments, styles the dismiss button and the tab strip, and builds a pager whose two pages
 * both receive the same state and position. Tab taps move the pager through selectTab and swipes
 * move the tab host through onPageSelected; both recolor the titles so the shown tab's title is
 * accented.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

public class ScoresDialogFragment extends DialogFragment {

    /**
     * Both fields are set in onCreateView from the arguments and read by the adapter's
     * constructor, so the adapter must be built after they are read.
     */
    private int position;
    private byte[] state;

    FragmentTabHost tabHost;
    ViewPager viewPager;
    Button dismissButton;
    View dividerView;
    /**
     * onDismissCallback runs only from the dismiss button, and onCancelCallback only from
     * onCancel; either may be null.
     */
    Runnable onDismissCallback;
    Runnable onCancelCallback;

    public ScoresDialogFragment() {
    }

    /**
     * (currentTab + 1) % 2 gives the other of two tabs: 0 becomes 1 and 1 becomes 0. name is not
     * used.
     */
    private void selectTab(TextView[] tabTextViews, int tabUnselectedTextColor, String name) {
        int currentTab = tabHost.getCurrentTab();
        int unselectedTab = (currentTab + 1) % 2;
        viewPager.setCurrentItem(currentTab);
        tabTextViews[currentTab].setTextColor(requireContext().getResources().getColor(ir.lorlevio.hokm.R.color.colorAccent));
        tabTextViews[unselectedTab].setTextColor(tabUnselectedTextColor);
    }

    /**
     * The state goes into the bundle under "state" and the position under "my_position". The
     * Runnables are kept in fields. With cancelable false, back press and outside taps do nothing,
     * so onCancel and its callback do not fire from them.
     */
    public static ScoresDialogFragment newInstance(byte[] state, int position, Runnable onCancelCallback,
            Runnable onDismissCallback, boolean cancelable) {

        ScoresDialogFragment frag = new ScoresDialogFragment();

        Bundle args = new Bundle();
        args.putInt("my_position", position);
        args.putByteArray("state", state);

        frag.setArguments(args);

        frag.onCancelCallback = onCancelCallback;
        frag.onDismissCallback = onDismissCallback;

        frag.setCancelable(cancelable);

        return frag;
    }

    @Override
    public void onStart() {
        // Makes the window as wide as the screen with height following content, set before
        // super.onStart shows the dialog.
        WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        requireDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is added; the SRC filter then fills the whole
        // background drawable with opaque white.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getDecorView().getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs only on a cancel (back press or an outside tap while cancelable), not when the
        // button calls dismiss().
        super.onCancel(dialog);
        if (onCancelCallback != null)
            onCancelCallback.run();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ir.lorlevio.hokm.R.layout.dialog_tabbed_scores, container, false);
        // If the arguments are missing, requireArguments throws and the bare inflated layout is
        // returned, with no pager, tabs or button listener.
        try {
            // position falls back to 0; state is null if the key is absent.
            position = requireArguments().getInt("my_position", 0);
            state = requireArguments().getByteArray("state");
        } catch (Exception e) {
            return view;
        }
        dismissButton = view.findViewById(ir.lorlevio.hokm.R.id.dismiss);
        tabHost = view.findViewById(ir.lorlevio.hokm.R.id.tab);
        viewPager = view.findViewById(ir.lorlevio.hokm.R.id.viewpager);
        dividerView = view.findViewById(ir.lorlevio.hokm.R.id.vl1);

        ViewScaler.setVerticalMargins(dismissButton, 8);
        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(dismissButton, 20);
        } else {
            ViewScaler.setTextSize(dismissButton, 22);
        }
        dismissButton.setText(GameText.getText(GameText.TextKey.score_dialog_dismiss));

        ViewScaler.setVerticalMargins(dividerView, 10);

        // localeMode 0 takes the English font and extra padding; any other value takes the Persian
        // font with the inflated padding.
        if (GameText.localeMode == 0) {
            dismissButton.setTypeface(FontProvider.getInstance(requireContext()).getEnglishRegular());
            ViewScaler.setPaddingFloat(dismissButton, 15);
        } else {
            dismissButton.setTypeface(FontProvider.getInstance(requireContext()).getPersianRegular());
        }

        // Replaces the inflated button background with a rounded fill and adds a state-list
        // animator from the button_shadow resource.
        dismissButton.setBackground(DrawableFactory.createRoundedBackground(0, Color.parseColor("#EEEEEE"),
                Dimens.dp(5), Dimens.scaledDp(10)));
        dismissButton.setStateListAnimator(AnimatorInflater.loadStateListAnimator(
                requireContext(), ir.lorlevio.hokm.R.animator.button_shadow));
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss callback runs before dismiss(). dismiss() does not go through
                // onCancel, so onCancelCallback is not run from this button.
                if (onDismissCallback != null) {
                    onDismissCallback.run();
                }
                dismiss();
            }
        });

        String[] titles = new String[] { GameText.getText(GameText.TextKey.scoreboard),
                GameText.getText(GameText.TextKey.last_round) };
        TextView[] tabTextViews = new TextView[2];
        // setup must come before addTab. Both tabs share a placeholder content id because the
        // pages live in the ViewPager.
        tabHost.setup(getContext(), getChildFragmentManager());
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(titles[0])
                .setContent(ir.lorlevio.hokm.R.id.dummy));
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(titles[1])
                .setContent(ir.lorlevio.hokm.R.id.dummy));
        // Looked up once and used both to tint the tab backgrounds and to mark the selected title.
        int tabAccentTextColor = requireContext().getResources().getColor(ir.lorlevio.hokm.R.color.colorAccent);

        for (int i = 0; i < 2; i++) {
            View titleView = tabHost.getTabWidget().getChildAt(i);
            TextView title = titleView.findViewById(android.R.id.title);
            // SRC_ATOP tints only the non-transparent pixels of each tab background, so the
            // background keeps its shape but takes the accent color.
            titleView.getBackground().setColorFilter(tabAccentTextColor, PorterDuff.Mode.SRC_ATOP);
            ViewScaler.setHeight(titleView, 56);
            title.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(requireContext()).getEnglishBold()
                    : FontProvider.getInstance(requireContext()).getPersianRegular());
            ViewScaler.setTextSize(title, 18);
            title.setAllCaps(false);
            tabTextViews[i] = title;
        }
        // The first tab starts selected, so its title is accented before the unselected color is
        // sampled from the second tab, which still has its default color.
        tabTextViews[0].setTextColor(tabAccentTextColor);
        final int tabUnselectedTextColor = tabTextViews[1].getCurrentTextColor();

        // Built after state and position are read, because its constructor passes them to both
        // pages; the child fragment manager nests the pages in this dialog.
        ScoresPagerAdapter adapter = new ScoresPagerAdapter(getChildFragmentManager());
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                tabHost.setCurrentTab(position);

                tabTextViews[position]
                        .setTextColor(requireContext().getResources().getColor(
                                ir.lorlevio.hokm.R.color.colorAccent));
                tabTextViews[(position + 1) % 2]
                        .setTextColor(tabUnselectedTextColor);
            }
        });
        tabHost.setOnTabChangedListener(name -> selectTab(tabTextViews, tabUnselectedTextColor, name));
        // Posted so it runs after layout, when the pager has its layout params. The pager gets 60%
        // of the screen height, e.g. 2400 px gives 1440 px. The cast requires a ConstraintLayout
        // parent.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int h = getResources().getDisplayMetrics().heightPixels;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
                params.height = (int) (h * .6f);
                viewPager.setLayoutParams(params);
            }
        });
        return view;
    }

    public class ScoresPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both pages are made once in the constructor and returned by index, so getItem accepts
         * only 0 or 1.
         */
        Fragment[] fragments = new Fragment[2];
        String[] titles;

        ScoresPagerAdapter(FragmentManager fm) {
            super(fm);
            // Reads the outer fragment's state and position as they are when the adapter is built.
            fragments[0] = ScoreboardDialog2.newInstance(state, position);
            fragments[1] = LastRoundFragment.newInstance(state, position);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        void setTitles(String[] titles) {
            this.titles = titles;
        }
    }
}
