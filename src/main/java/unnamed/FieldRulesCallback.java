package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/**
 * Applies the venue's rules of the profile form's fields, as ViewBindingCallback's kind 2 does, until that class
 * joins the build: the configuration is kept on the presenter, a field without a status or not visible is hidden,
 * a mandatory one gets the mark after its label. Then `new ViewBindingCallback(2, presenter)` takes its place.
 */
public final class FieldRulesCallback implements Function1 {
    public final int kind;
    public final Object payload;

    public FieldRulesCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object result) {
        ProfileRegisterPresenter presenter = (ProfileRegisterPresenter) payload;
        ProfileResponse response = (ProfileResponse) result;
        presenter.appState = response;
        ProfileRegisterFragment fragment = (ProfileRegisterFragment) presenter.view;
        fragment.identifier = response.identifier;
        FieldValidation validation = response.config.fieldValidation;
        if (validation != null) {
            apply(fragment, validation.names, fragment.firstNameLabel, fragment.firstNameLabel, fragment.firstNameInput);
            apply(fragment, validation.lastNames, fragment.lastNameLabel, fragment.lastNameLabel, fragment.lastNameInput);
            apply(fragment, validation.nickname, fragment.nicknameLabel, fragment.nicknameLayout);
            apply(fragment, validation.phone, fragment.phoneLabel, fragment.phoneLayout);
            apply(fragment, validation.documentType, fragment.documentTypeLabel, fragment.documentTypeLayout);
            apply(fragment, validation.documentNumber, fragment.documentNumberLabel, fragment.documentNumberLayout);
            apply(fragment, validation.birthDate, fragment.birthDateLabel, fragment.birthDateLayout);
            apply(fragment, validation.country, fragment.countryLabel, fragment.countryLayout);
        }
        return Unit.INSTANCE;
    }

    private static void apply(ProfileRegisterFragment fragment, FieldStatus status, TextView label, View... field) {
        if (status == null || !status.visible) {
            for (View view : field) {
                view.setVisibility(View.GONE);
            }
        }
        if (status != null && status.mandatory) {
            label.setText(label.getText() + " " + fragment.getResources().getString(2131821058));
        }
    }
}
