/*
 * Lets a signed-in doctor edit their profile. It loads fields from the medicos and utilizadores
 * Firestore documents, both keyed by the auth uid, lets the user pick a photo and working hours,
 * and writes the edited values back to both documents in one batch. onCreate binds views and
 * listeners, then carregarDados fills the form through preencherCampos and loadProfileImage. On
 * save, guardarAlteracoes validates the form, then either uploads the chosen image to Storage
 * before calling saveData or calls saveData directly with the last loaded photo URL.
 * selectedImageUri and currentPhotoUrl are the shared state that decides which path runs and which
 * photo URL is written.
 */
package com.example.medcuida.pro;

import android.app.TimePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditarPerfilActivity extends AppCompatActivity {
    private FloatingActionButton fabEditPhoto;
    private TextInputEditText nameEditText, specialtyEditText, horarioInicioEditText, horarioFimEditText, emailEditText;
    private AutoCompleteTextView genderAutoComplete;
    private MaterialButton btnGuardar;
    private ImageButton btnVoltar;
    private ShapeableImageView imgPerfil;

    private FirebaseAuth mAuth;
    private FirebaseFirestore db;
    private FirebaseStorage storage;
    /**
     * Set once in onCreate from the signed-in user, and used as the key for both Firestore
     * documents and the Storage path.
     */
    private String currentUserId;

    /**
     * Non-null only after the picker has returned an image; guardarAlteracoes uses that to choose
     * the upload path.
     */
    private Uri selectedImageUri;
    /**
     * Registered as a field initializer because registration has to happen before the activity
     * starts. A null uri, from a dismissed picker, leaves the previous choice and preview
     * unchanged.
     */
    private final ActivityResultLauncher<String> pickMedia = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    selectedImageUri = uri;
                    imgPerfil.setImageURI(uri);
                }
            }
    );

    /**
     * Photo URL last passed to loadProfileImage. It is saved unchanged when no new image is
     * picked, and when it is null saveData leaves the stored foto_url untouched.
     */
    private String currentPhotoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is shown as a toast and closes the screen instead of crashing
        // it.
        try {
            setContentView(R.layout.activity_editar_perfil);

            mAuth = FirebaseAuth.getInstance();
            db = FirebaseFirestore.getInstance();
            storage = FirebaseStorage.getInstance();

            // Without a signed-in user there is no uid to key the documents, so the screen closes
            // at once.
            if (mAuth.getCurrentUser() == null) {
                finish();
                return;
            }
            currentUserId = mAuth.getCurrentUser().getUid();

            imgPerfil = findViewById(R.id.img_perfil_edit);
            fabEditPhoto = findViewById(R.id.fab_edit_photo);
            nameEditText = findViewById(R.id.edit_name);
            specialtyEditText = findViewById(R.id.edit_specialty);
            genderAutoComplete = findViewById(R.id.edit_gender);
            horarioInicioEditText = findViewById(R.id.edit_horario_inicio);
            horarioFimEditText = findViewById(R.id.edit_horario_fim);
            emailEditText = findViewById(R.id.edit_email);
            btnGuardar = findViewById(R.id.btn_guardar_alteracoes);
            btnVoltar = findViewById(R.id.btn_voltar);

            // Only these two views are required; the other views are null-checked before use here
            // and in preencherCampos.
            if (btnGuardar == null || nameEditText == null) {
                Toast.makeText(this, "Erro: Interface não carregada.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            if (fabEditPhoto != null) fabEditPhoto.setOnClickListener(v -> pickImage());
            if (imgPerfil != null) imgPerfil.setOnClickListener(v -> pickImage());

            if (horarioInicioEditText != null) {
                horarioInicioEditText.setOnClickListener(v -> showTimePicker(horarioInicioEditText));
            }
            if (horarioFimEditText != null) {
                horarioFimEditText.setOnClickListener(v -> showTimePicker(horarioFimEditText));
            }

            if (btnVoltar != null) btnVoltar.setOnClickListener(v -> finish());

            // Exceptions thrown synchronously by guardarAlteracoes, for example from a missing
            // optional view, become a toast. Failures of the asynchronous Firebase calls are
            // handled in their own listeners.
            btnGuardar.setOnClickListener(v -> {
                try {
                    guardarAlteracoes();
                } catch (Exception e) {
                    Toast.makeText(this, "Erro ao guardar: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

            setupGenderDropdown();
            // Loading is asynchronous, so the fields fill in only when the Firestore reads
            // complete.
            carregarDados();

        } catch (Exception e) {
            Toast.makeText(this, "Erro ao abrir edição: " + e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void setupGenderDropdown() {
        String[] genders = new String[]{"Masculino", "Feminino", "Outro"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, genders);
        if (genderAutoComplete != null) {
            genderAutoComplete.setAdapter(adapter);
        }
    }

    private void pickImage() {
        pickMedia.launch("image/*");
    }

    /**
     * Reads medicos first and utilizadores second, even when the first read succeeds, so non-empty
     * values in utilizadores overwrite those from medicos. If the medicos read fails, utilizadores
     * alone fills the form, and a toast appears only when that read fails too.
     */
    private void carregarDados() {
        db.collection("medicos").document(currentUserId).get()
                .addOnSuccessListener(docMed -> {
                    if (docMed.exists()) {
                        preencherCampos(docMed);
                        // Called even with a null foto_url, which sets currentPhotoUrl to null
                        // without loading an image.
                        loadProfileImage(getStringFromDoc(docMed, "foto_url"));
                    }
                    db.collection("utilizadores").document(currentUserId).get()
                            .addOnSuccessListener(doc -> {
                                if (doc.exists()) {
                                    preencherCampos(doc);
                                    String foto = getStringFromDoc(doc, "foto_url");
                                    // An empty or missing URL is skipped here so that it cannot
                                    // clear the photo URL taken from medicos.
                                    if (foto != null && !foto.isEmpty()) loadProfileImage(foto);
                                }
                            });
                })
                .addOnFailureListener(e -> {
                    db.collection("utilizadores").document(currentUserId).get()
                            .addOnSuccessListener(doc -> {
                                if (doc.exists()) {
                                    preencherCampos(doc);
                                    loadProfileImage(getStringFromDoc(doc, "foto_url"));
                                }
                            })
                            .addOnFailureListener(e2 -> Toast.makeText(this, "Erro ao carregar dados.", Toast.LENGTH_SHORT).show());
                });
    }

    private void loadProfileImage(String url) {
        this.currentPhotoUrl = url;
        // isFinishing stops a Glide load from starting once the activity is closing, since the
        // reads complete asynchronously.
        if (currentPhotoUrl != null && !currentPhotoUrl.isEmpty() && imgPerfil != null && !isFinishing()) {
            Glide.with(this)
                    .load(currentPhotoUrl)
                    .placeholder(R.drawable.ic_user)
                    .circleCrop()
                    .into(imgPerfil);
        }
    }

    private void preencherCampos(DocumentSnapshot doc) {
        // Fields are set only for non-empty values, so the second document never blanks what the
        // first one filled.
        if (doc == null || !doc.exists()) return;

        try {
            String nome = getStringFromDoc(doc, "nome_completo");
            // nome_completo takes priority, and nome is the fallback key for documents that lack
            // it.
            if (TextUtils.isEmpty(nome)) nome = getStringFromDoc(doc, "nome");
            if (!TextUtils.isEmpty(nome) && nameEditText != null) nameEditText.setText(nome);

            String specialty = getStringFromDoc(doc, "especialidade");
            if (!TextUtils.isEmpty(specialty) && specialtyEditText != null) specialtyEditText.setText(specialty);

            String email = getStringFromDoc(doc, "email");
            if (!TextUtils.isEmpty(email) && emailEditText != null) emailEditText.setText(email);

            String horario = getStringFromDoc(doc, "horario");
            // This reverses the saved format. Only an exact two-part split fills both fields. Any
            // other value goes wholly into the start field.
            String[] parts = horario == null ? new String[0] : horario.split(" - ");
            if (parts.length == 2) {
                if (horarioInicioEditText != null) horarioInicioEditText.setText(parts[0]);
                if (horarioFimEditText != null) horarioFimEditText.setText(parts[1]);
            } else if (!TextUtils.isEmpty(horario) && horarioInicioEditText != null) {
                horarioInicioEditText.setText(horario);
            }

            String gender = getStringFromDoc(doc, "sexo");
            if (!TextUtils.isEmpty(gender) && genderAutoComplete != null) {
                // Passing false stops the text change from filtering and popping up the dropdown
                // list.
                genderAutoComplete.setText(gender, false);
            }
        } catch (Exception e) {
            Log.e("EditarPerfil", "Erro ao preencher campos: " + e.getMessage());
        }
    }

    private void guardarAlteracoes() {
        // Each value is trimmed, and a null Editable is read as an empty string.
        String name = nameEditText.getText() != null ? nameEditText.getText().toString().trim() : "";
        String specialty = specialtyEditText.getText() != null ? specialtyEditText.getText().toString().trim() : "";
        String gender = genderAutoComplete.getText() != null ? genderAutoComplete.getText().toString().trim() : "";
        String hInicio = horarioInicioEditText.getText() != null ? horarioInicioEditText.getText().toString().trim() : "";
        String hFim = horarioFimEditText.getText() != null ? horarioFimEditText.getText().toString().trim() : "";
        
        // Example: 09:00 and 17:30 give "09:00 - 17:30", the format preencherCampos splits;
        // otherwise the start value alone is stored.
        String horario = (!hInicio.isEmpty() && !hFim.isEmpty()) ? hInicio + " - " + hFim : hInicio;

        // Name and specialty are required. The first empty one gets an inline error and nothing is
        // saved.
        if (TextUtils.isEmpty(name)) {
            nameEditText.setError("O nome é obrigatório");
            return;
        }
        if (TextUtils.isEmpty(specialty)) {
            specialtyEditText.setError("A especialidade é obrigatória");
            return;
        }

        // The button stays disabled while the asynchronous work runs, which blocks repeated saves.
        // Every failure path re-enables it, and success closes the screen.
        btnGuardar.setEnabled(false);

        if (selectedImageUri != null) {
            uploadImageAndSaveData(name, specialty, gender, horario);
        } else {
            saveData(name, specialty, gender, horario, currentPhotoUrl);
        }
    }

    private void uploadImageAndSaveData(String name, String specialty, String gender, String horario) {
        // The path depends only on the uid, so each upload replaces the user's previous picture.
        String fileName = "profile_pics/" + currentUserId + ".jpg";
        StorageReference ref = storage.getReference().child(fileName);

        UploadTask uploadTask = ref.putFile(selectedImageUri);
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            // The download URL can only be fetched after the upload completes, and it is the value
            // stored as foto_url.
            ref.getDownloadUrl().addOnSuccessListener(uri -> {
                saveData(name, specialty, gender, horario, uri.toString());
            }).addOnFailureListener(e -> {
                Toast.makeText(this, "Erro ao carregar imagem.", Toast.LENGTH_SHORT).show();
                btnGuardar.setEnabled(true);
            });
        }).addOnFailureListener(e -> {
            Toast.makeText(this, "Erro ao carregar imagem.", Toast.LENGTH_SHORT).show();
            btnGuardar.setEnabled(true);
        });
    }

    /**
     * Both documents receive the same map with merge, so fields not in the map are kept and the
     * two documents match on the edited fields. The batch makes both writes succeed or fail
     * together.
     */
    private void saveData(String name, String specialty, String gender, String horario, String photoUrl) {
        WriteBatch batch = db.batch();
        Map<String, Object> updates = new HashMap<>();
        updates.put("id", currentUserId);
        updates.put("nome_completo", name);
        updates.put("nome", name);
        updates.put("especialidade", specialty);
        updates.put("sexo", gender);
        updates.put("horario", horario);
        updates.put("tipo", "medico");

        if (photoUrl != null) {
            updates.put("foto_url", photoUrl);
        }

        DocumentReference userRef = db.collection("utilizadores").document(currentUserId);
        DocumentReference medicoRef = db.collection("medicos").document(currentUserId);

        batch.set(userRef, updates, SetOptions.merge());
        batch.set(medicoRef, updates, SetOptions.merge());

        batch.commit().addOnSuccessListener(aVoid -> {
            // The name is cached in the SessaoMedico preferences under nome_medico, and RESULT_OK
            // tells the caller that the profile changed.
            getSharedPreferences("SessaoMedico", MODE_PRIVATE).edit().putString("nome_medico", name).apply();
            Toast.makeText(this, "Dados atualizados com sucesso!", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }).addOnFailureListener(e -> {
            Log.e("EditarPerfil", "Erro ao guardar dados: " + e.getMessage());
            Toast.makeText(this, "Erro ao guardar: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            btnGuardar.setEnabled(true);
        });
    }

    private void showTimePicker(TextInputEditText editText) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current time in 24-hour mode, and the picked time is
        // zero-padded, so 9:05 becomes "09:05".
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minuteOfHour) -> {
                    String time = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minuteOfHour);
                    editText.setText(time);
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }

    /**
     * A missing field gives null, and non-string values are converted with String.valueOf, so a
     * stored number 42 becomes "42".
     */
    private String getStringFromDoc(DocumentSnapshot doc, String field) {
        Object val = doc.get(field);
        return val != null ? String.valueOf(val) : null;
    }
}
