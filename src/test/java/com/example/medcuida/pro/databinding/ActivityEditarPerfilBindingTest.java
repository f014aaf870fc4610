/*
 * Checks the generated binding for the edit-profile layout. Inflating through it attaches the root
 * to the given parent, and each field is the same object as the view found by its id. Binding a
 * tree that lacks a required view throws a NullPointerException that names that view's id.
 */
package com.example.medcuida.pro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.example.medcuida.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditarPerfilBindingTest {
    /**
     * The inflater uses the app's Theme_Cuida, so views that read theme attributes can inflate
     * outside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cuida));

    @Test
    public void inflateLigaCadaVistaDoLayout() {
        FrameLayout pai = new FrameLayout(inflater.getContext());

        // With true, the root is attached to pai as its first child.
        ActivityEditarPerfilBinding ligacao = ActivityEditarPerfilBinding.inflate(inflater, pai, true);

        View raiz = ligacao.getRoot();
        assertSame(raiz, pai.getChildAt(0));
        assertSame(raiz.findViewById(R.id.btn_guardar_alteracoes), ligacao.btnGuardarAlteracoes);
        assertSame(raiz.findViewById(R.id.btn_voltar), ligacao.btnVoltar);
        assertSame(raiz.findViewById(R.id.edit_email), ligacao.editEmail);
        assertSame(raiz.findViewById(R.id.edit_gender), ligacao.editGender);
        assertSame(raiz.findViewById(R.id.edit_horario_fim), ligacao.editHorarioFim);
        assertSame(raiz.findViewById(R.id.edit_horario_inicio), ligacao.editHorarioInicio);
        assertSame(raiz.findViewById(R.id.edit_name), ligacao.editName);
        assertSame(raiz.findViewById(R.id.edit_specialty), ligacao.editSpecialty);
        assertSame(raiz.findViewById(R.id.fab_edit_photo), ligacao.fabEditPhoto);
        assertSame(raiz.findViewById(R.id.img_perfil_edit), ligacao.imgPerfilEdit);
    }

    @Test
    public void umLayoutSemUmaVistaFalhaComONomeDela() {
        // Inflated without a parent. Removing edit_email afterwards leaves a tree in which bind's
        // lookup of that view finds nothing.
        View raiz = ActivityEditarPerfilBinding.inflate(inflater).getRoot();
        View email = raiz.findViewById(R.id.edit_email);
        ((ViewGroup) email.getParent()).removeView(email);

        NullPointerException erro = assertThrows(NullPointerException.class,
                () -> ActivityEditarPerfilBinding.bind(raiz));

        // The message uses the full resource name, package:id/edit_email, not the numeric id.
        assertEquals("Missing required view with ID: com.example.medcuida.pro:id/edit_email", erro.getMessage());
    }
}
