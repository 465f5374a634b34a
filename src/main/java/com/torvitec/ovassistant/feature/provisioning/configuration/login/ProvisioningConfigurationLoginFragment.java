/*
 * Shows the login form and wires its fields to two view models: a fragment-scoped login model that
 * validates input and runs the login, and the activity-scoped UserViewModel that holds user state.
 * onCreate makes Back close the whole activity. onCreateView inflates the binding and keeps the
 * two text fields. onActivityCreated creates the view models, hands them the host activity and
 * attaches focus and Enter-key listeners. onResume reloads the stored endpoint each time the
 * screen returns.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationLoginFragmentBinding;

public class ProvisioningConfigurationLoginFragment extends Fragment {

    private ProvisioningConfigurationLoginFragmentBinding binding;

    private NavController navController;

    private ProvisioningConfigurationLoginViewModel loginViewModel;

    private UserViewModel userViewModel;

    private EditText loginUserNameEditText;
    private EditText loginPasswordEditText;

    private InputMethodManager inputMethodManager;

    public static ProvisioningConfigurationLoginFragment newInstance() {
        return new ProvisioningConfigurationLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tied to this fragment's lifecycle, so this callback only takes over Back while the
        // fragment is started; Back then finishes the activity instead of popping navigation.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ProvisioningConfigurationLoginFragment.this.requireActivity().finish();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_login_fragment, container, false);
        View view = binding.getRoot();

        // The cast requires the host to be ProvisioningConfigurationActivity; any other host
        // throws ClassCastException here.
        navController = ((ProvisioningConfigurationActivity)getActivity()).getNavController();

        loginUserNameEditText = view.findViewById(R.id.loginUserNameEditText);
        loginPasswordEditText = view.findViewById(R.id.loginPasswordEditText);

        return view;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Activity scope shares the user model with the host and the other fragments, while the
        // login model on the next line lives and dies with this fragment.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        loginViewModel = ViewModelProviders.of(this).get(ProvisioningConfigurationLoginViewModel.class);
        // The host context must implement ProvisioningConfigurationCallback, since the login model
        // reaches UserViewModel through it.
        loginViewModel.setActivityCallback((ProvisioningConfigurationCallback) getContext());
        // Passing the current activity matters because the view model drops its cached endpoint
        // dialog whenever the context differs, for example after the activity is recreated.
        loginViewModel.setAppContext(getActivity());

        // Losing focus from either field hides the keyboard, as long as some other view holds
        // focus.
        loginUserNameEditText.setOnFocusChangeListener((v, hasFocus) -> hideSoftKeyboard(hasFocus));
        // Each field gets its own listener from onLoginEditTextEnter, and pressing Enter in either
        // one starts the same login as the button.
        loginUserNameEditText.setOnKeyListener(loginViewModel.onLoginEditTextEnter());
        loginPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> hideSoftKeyboard(hasFocus));
        loginPasswordEditText.setOnKeyListener(loginViewModel.onLoginEditTextEnter());

        binding.setLoginViewModel(loginViewModel);
        binding.setUserViewModel(userViewModel);
        // Using the view's lifecycle lets LiveData updates from the view models reach the layout
        // only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    public void hideSoftKeyboard(boolean hasFocus) {
        View focusedView = getActivity().getCurrentFocus();
        // The keyboard is only hidden when focus is lost; gaining focus leaves it alone, and
        // nothing happens if no view is currently focused.
        if (!hasFocus && focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    public void onSuccess(String callerId, String responseData) {
    }

    public void onFailed(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume picks up an endpoint stored while this screen was in the
        // background.
        loginViewModel.loadSharedPreferencesData();
    }

}
