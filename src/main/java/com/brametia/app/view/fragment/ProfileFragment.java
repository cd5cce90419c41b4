/*
 * Shows the profile screen and forwards its logout and language-selection clicks to the hosting
 * context through ProfileFragmentInterface. onAttach captures the host and onDetach drops it.
 * onCreateView inflates the layout and binds the click handlers with ButterKnife. onDestroyView
 * unbinds them, so handlers only fire between those two calls.
 */
package com.brametia.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brametia.R;
import com.brametia.app.interfaces.ProfileFragmentInterface;

public class ProfileFragment extends BaseFragment {
    View rootView;
    private Unbinder unbinder;
    private ProfileFragmentInterface profileFragmentInterface;

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements the interface; otherwise the field stays null.
        if (context instanceof ProfileFragmentInterface) {
            profileFragmentInterface = (ProfileFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        profileFragmentInterface = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from being called twice, since a second call on the
        // same binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Wired by the generated binding, which calls this through a debounced click listener on
     * tvLogout.
     */
    @OnClick(R.id.tvLogout)
    public void onLogoutClicked() {
        profileFragmentInterface.logout();
    }

    @OnClick(R.id.tvSelectLanguage)
    public void onSelectLanguageClicked() {
        profileFragmentInterface.selectLanguage();
    }

}
