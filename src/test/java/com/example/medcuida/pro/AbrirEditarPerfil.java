package com.example.medcuida.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: Robolectric hosts the screen on the stand-ins of stubs/. It signs a doctor in, puts
 * their document into Firestore, starts the app's launcher activity and prints the form. Not a
 * test (its name is not one), so run it by name: mvn -q test -Dtest=AbrirEditarPerfil
 */
@RunWith(RobolectricTestRunner.class)
public class AbrirEditarPerfil {

    @Test
    public void abrir() {
        FirebaseAuth.getInstance().signIn("medico-1");
        Map<String, Object> medico = new HashMap<>();
        medico.put("nome_completo", "Ana Ribeiro");
        medico.put("especialidade", "Cardiologia");
        medico.put("sexo", "Feminino");
        medico.put("horario", "09:00 - 17:00");
        medico.put("email", "ana.ribeiro@medcuida.pt");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.batch().set(db.collection("medicos").document("medico-1"), medico, SetOptions.merge()).commit();

        Activity ecra = iniciar();
        int[] campos = {R.id.edit_name, R.id.edit_specialty, R.id.edit_gender,
                R.id.edit_horario_inicio, R.id.edit_horario_fim, R.id.edit_email};
        for (int id : campos) {
            System.out.println(ecra.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) ecra.findViewById(id)).getText());
        }
    }

    /** Starts the activity that the manifest names as the app's start, as the launcher does. */
    static Activity iniciar() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity ecra = Robolectric.buildActivity(classe, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return ecra;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
