/*
 * Binds the views of the profile-editing layout to typed fields, so callers can reach them without
 * repeated lookups. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a view tree that is already inflated. bind resolves ten child views by id in a
 * fixed order and builds the holder only when every one is found. Otherwise it throws and names
 * the first id that is missing. The root is cast to ScrollView, so the layout's top element must
 * be one.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All references are final and set once in the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class ActivityEditarPerfilBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGuardarAlteracoes;

  @NonNull
  public final ImageButton btnVoltar;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final AutoCompleteTextView editGender;

  @NonNull
  public final TextInputEditText editHorarioFim;

  @NonNull
  public final TextInputEditText editHorarioInicio;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editSpecialty;

  @NonNull
  public final FloatingActionButton fabEditPhoto;

  @NonNull
  public final ShapeableImageView imgPerfilEdit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityEditarPerfilBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGuardarAlteracoes, @NonNull ImageButton btnVoltar,
      @NonNull TextInputEditText editEmail, @NonNull AutoCompleteTextView editGender,
      @NonNull TextInputEditText editHorarioFim, @NonNull TextInputEditText editHorarioInicio,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editSpecialty,
      @NonNull FloatingActionButton fabEditPhoto, @NonNull ShapeableImageView imgPerfilEdit) {
    this.rootView = rootView;
    this.btnGuardarAlteracoes = btnGuardarAlteracoes;
    this.btnVoltar = btnVoltar;
    this.editEmail = editEmail;
    this.editGender = editGender;
    this.editHorarioFim = editHorarioFim;
    this.editHorarioInicio = editHorarioInicio;
    this.editName = editName;
    this.editSpecialty = editSpecialty;
    this.fabEditPhoto = fabEditPhoto;
    this.imgPerfilEdit = imgPerfilEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the layout's top view, the one a caller displays or attaches elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityEditarPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached tree whose root layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // itself rather than the parent, and the root is then added by hand. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_editar_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditarPerfilBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path. Control never falls off its end, because its last statement returns.
    missingId: {
      id = R.id.btn_guardar_alteracoes;
      // findChildViewById returns null when no view under rootView carries this id, which triggers
      // the break.
      MaterialButton btnGuardarAlteracoes = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarAlteracoes == null) {
        break missingId;
      }

      id = R.id.btn_voltar;
      ImageButton btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_gender;
      AutoCompleteTextView editGender = ViewBindings.findChildViewById(rootView, id);
      if (editGender == null) {
        break missingId;
      }

      id = R.id.edit_horario_fim;
      TextInputEditText editHorarioFim = ViewBindings.findChildViewById(rootView, id);
      if (editHorarioFim == null) {
        break missingId;
      }

      id = R.id.edit_horario_inicio;
      TextInputEditText editHorarioInicio = ViewBindings.findChildViewById(rootView, id);
      if (editHorarioInicio == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_specialty;
      TextInputEditText editSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialty == null) {
        break missingId;
      }

      id = R.id.fab_edit_photo;
      FloatingActionButton fabEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabEditPhoto == null) {
        break missingId;
      }

      id = R.id.img_perfil_edit;
      ShapeableImageView imgPerfilEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfilEdit == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new ActivityEditarPerfilBinding((ScrollView) rootView, btnGuardarAlteracoes, btnVoltar,
          editEmail, editGender, editHorarioFim, editHorarioInicio, editName, editSpecialty,
          fabEditPhoto, imgPerfilEdit);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.example.medcuida.pro:id/edit_email when the email field is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
