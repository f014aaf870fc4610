/*
 * Drives the profile-editing screen as a user would, on the activity the launcher opens through
 * AbrirEditarPerfil.iniciar. Each test signs in its own uid, seeds the "medicos" and
 * "utilizadores" documents under that id, opens the screen, types or taps, and then checks the
 * form, the stored documents, the toasts and whether the activity finishes. Firestore, Storage and
 * Auth are single process-wide instances shared by every test, so the per-test uid keeps one
 * test's documents away from the next. The helpers idle the main looper after clicks and results
 * so that posted callbacks have run before anything is asserted.
 */
package com.example.medcuida.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The screen's jobs, each run as a user runs it, on the screen that the start opens. */
@RunWith(RobolectricTestRunner.class)
public class EditarPerfilActivityTest {
    /**
     * Static because JUnit makes a new instance for each test, and the count must carry over so
     * that each test gets a fresh document id in the shared store.
     */
    private static int contador;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String uid;

    @Before
    public void entrar() {
        // Pre-increment, so the first test runs as medico-1, the second as medico-2, and so on.
        uid = "medico-" + ++contador;
        FirebaseAuth.getInstance().signIn(uid);
    }

    /**
     * campos alternates names and values: ("medicos", "nome", "Rui") merges {nome=Rui} into
     * medicos/<uid>. An odd count throws ArrayIndexOutOfBoundsException at campos[i + 1]. The
     * merge keeps fields that are already stored.
     */
    private void guardarNoServidor(String colecao, Object... campos) {
        Map<String, Object> dados = new HashMap<>();
        for (int i = 0; i < campos.length; i += 2) dados.put((String) campos[i], campos[i + 1]);
        db.batch().set(db.collection(colecao).document(uid), dados, SetOptions.merge()).commit();
    }

    /**
     * getResult can be called at once because get() returns a task that is already complete. A
     * missing document and a missing field both give null, so a null result shows that nothing was
     * written under that field.
     */
    private Object lerDoServidor(String colecao, String campo) {
        DocumentSnapshot doc = db.collection(colecao).document(uid).get().getResult();
        return doc.exists() ? doc.get(campo) : null;
    }

    private static String texto(Activity ecra, int id) {
        // The cast to TextView also covers the EditText and AutoCompleteTextView fields of the
        // form.
        return ((TextView) ecra.findViewById(id)).getText().toString();
    }

    private static void escrever(Activity ecra, int id, String valor) {
        ((TextView) ecra.findViewById(id)).setText(valor);
    }

    private static void tocar(Activity ecra, int id) {
        // performClick runs the listener synchronously, and the idle then drains whatever it
        // posted, such as dialogs or task callbacks.
        ecra.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the image at this Uri on the system picker that the photo opens; null cancels. */
    private static void escolherFoto(Activity ecra, Uri foto) {
        tocar(ecra, R.id.fab_edit_photo);
        // This is the intent the screen started for a result. The two asserts check that it asks
        // the system for any image.
        Intent pedido = shadowOf(ecra).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.getAction());
        assertEquals("image/*", pedido.getType());
        // A null foto is returned as RESULT_CANCELED with no data, the way the picker reports a
        // cancel. Otherwise the Uri comes back as the result's data.
        shadowOf(ecra).receiveResult(pedido, foto == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                foto == null ? null : new Intent().setData(foto));
        // The idle lets the screen's result handling and any image load it posts run before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG this wide, as the gallery's content provider serves it. */
    private static Uri fotoDaGaleria(int lado) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A lado×1 PNG, so the decoded width equals lado. PNG is lossless, so the quality of 100
        // has no effect.
        Bitmap.createBitmap(lado, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The width ends the Uri, so each size has its own address in the resolver.
        Uri foto = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + lado);
        // The supplier gives a new stream on every open, so the same Uri can be read more than
        // once, for example by the upload and then by the byte comparison in a test.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(foto, () -> new ByteArrayInputStream(png.toByteArray()));
        return foto;
    }

    /** Waits for Glide, which decodes on its own threads, to put the photo, cut to the view's
     * size, in place of the smaller ic_user placeholder. */
    private static boolean mostraFoto(Activity ecra) throws InterruptedException {
        ImageView foto = ecra.findViewById(R.id.img_perfil_edit);
        // Tries up to 200 times, 50 ms apart (about 10 s). It stops once the drawable's intrinsic
        // width equals the view's width. The sleep gives Glide's threads time to decode, and the
        // idle runs the main-thread step that sets the drawable.
        for (int i = 0; i < 200 && foto.getDrawable().getIntrinsicWidth() != foto.getWidth(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // False if the photo never arrived in time.
        return foto.getDrawable().getIntrinsicWidth() == foto.getWidth();
    }

    @Test
    public void abrirPreencheOFormularioDosDoisDocumentos() throws Exception {
        // The medicos document alone provides the specialty, sex and email. Its "08:00 - 14:00" is
        // expected to be split at " - " into start 08:00 and end 14:00.
        guardarNoServidor("medicos", "nome", "Rui Lopes", "especialidade", "Pediatria",
                "horario", "08:00 - 14:00", "sexo", "Masculino", "email", "rui@medcuida.pt");
        // utilizadores' non-empty fields win, nome_completo before nome; its empty email does not.
        guardarNoServidor("utilizadores", "nome_completo", "Rui Lopes Costa", "nome", "Rui",
                "email", "", "foto_url", fotoDaGaleria(7).toString());

        Activity ecra = AbrirEditarPerfil.iniciar();

        assertEquals("Rui Lopes Costa", texto(ecra, R.id.edit_name));
        assertEquals("Pediatria", texto(ecra, R.id.edit_specialty));
        assertEquals("Masculino", texto(ecra, R.id.edit_gender));
        assertEquals("08:00", texto(ecra, R.id.edit_horario_inicio));
        assertEquals("14:00", texto(ecra, R.id.edit_horario_fim));
        assertEquals("rui@medcuida.pt", texto(ecra, R.id.edit_email));
        assertTrue(mostraFoto(ecra));
    }

    @Test
    public void horarioQueNaoSeDivideEmDoisVaiTodoParaOInicio() {
        // Splitting this value gives three parts, not two. The test expects the whole string to
        // stay in the start field and the end field to be left empty.
        guardarNoServidor("utilizadores", "horario", "09:00 - 12:00 - 14:00");

        Activity ecra = AbrirEditarPerfil.iniciar();

        assertEquals("09:00 - 12:00 - 14:00", texto(ecra, R.id.edit_horario_inicio));
        assertEquals("", texto(ecra, R.id.edit_horario_fim));
    }

    @Test
    public void semNinguemComSessaoOEcraFecha() {
        // Signing in with null clears the user. The screen is expected to finish itself while it
        // is being set up.
        FirebaseAuth.getInstance().signIn(null);

        assertTrue(AbrirEditarPerfil.iniciar().isFinishing());
    }

    @Test
    public void escolherOSexoNaLista() {
        Activity ecra = AbrirEditarPerfil.iniciar();
        AutoCompleteTextView sexo = ecra.findViewById(R.id.edit_gender);

        sexo.showDropDown();
        // Three options, with Masculino at index 0 and Outro at index 2, so index 1 is the one the
        // click below picks.
        assertEquals(3, sexo.getAdapter().getCount());
        assertEquals("Masculino", sexo.getAdapter().getItem(0));
        assertEquals("Outro", sexo.getAdapter().getItem(2));
        // The idle lets the popup finish showing before the list item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);

        assertEquals("Feminino", sexo.getText().toString());
    }

    @Test
    public void osRelogiosEscrevemHoraEMinutos() {
        Activity ecra = AbrirEditarPerfil.iniciar();
        int[] campos = {R.id.edit_horario_inicio, R.id.edit_horario_fim};
        for (int campo : campos) {
            tocar(ecra, campo);
            // This is the clock the tap just opened.
            TimePickerDialog relogio = (TimePickerDialog) ShadowDialog.getLatestDialog();
            assertTrue(shadowOf(relogio).getIs24HourView());
            // The start field gets 9:05 and the end field 17:05. The expected "09:05" shows the
            // hour padded to two digits.
            relogio.updateTime(campo == R.id.edit_horario_inicio ? 9 : 17, 5);
            relogio.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("09:05", texto(ecra, R.id.edit_horario_inicio));
        assertEquals("17:05", texto(ecra, R.id.edit_horario_fim));
    }

    @Test
    public void aFotoEscolhidaAparece() throws Exception {
        Activity ecra = AbrirEditarPerfil.iniciar();

        // An intrinsic width of 5 matches the 5-pixel-wide PNG, which shows that the chosen image
        // took the placeholder's place.
        escolherFoto(ecra, fotoDaGaleria(5));

        ImageView foto = ecra.findViewById(R.id.img_perfil_edit);
        assertEquals(5, foto.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void guardarSemNomeOuEspecialidadeNaoEscreveNada() {
        Activity ecra = AbrirEditarPerfil.iniciar();

        escrever(ecra, R.id.edit_specialty, "Pediatria");
        tocar(ecra, R.id.btn_guardar_alteracoes);
        assertEquals("O nome é obrigatório", ((TextView) ecra.findViewById(R.id.edit_name)).getError());

        escrever(ecra, R.id.edit_name, "Rui");
        // Two spaces count as no specialty, so the check is expected to trim before testing for
        // empty.
        escrever(ecra, R.id.edit_specialty, "  ");
        tocar(ecra, R.id.btn_guardar_alteracoes);
        assertEquals("A especialidade é obrigatória",
                ((TextView) ecra.findViewById(R.id.edit_specialty)).getError());

        // Neither rejected save wrote a name to either collection, and the screen stays open.
        assertNull(lerDoServidor("utilizadores", "nome"));
        assertNull(lerDoServidor("medicos", "nome"));
        assertFalse(ecra.isFinishing());
    }

    @Test
    public void guardarJuntaOsCamposAosDoisDocumentosEFecha() {
        // Seeds fields that the form does not edit, so the test can check below that the save
        // merges rather than overwrites.
        guardarNoServidor("utilizadores", "email", "rui@medcuida.pt", "foto_url", "file:///antiga.jpg");
        guardarNoServidor("medicos", "cedula", "12345");
        Activity ecra = AbrirEditarPerfil.iniciar();
        // The surrounding spaces are expected to be trimmed, giving "Rui Costa".
        escrever(ecra, R.id.edit_name, " Rui Costa ");
        escrever(ecra, R.id.edit_specialty, "Pediatria");
        escrever(ecra, R.id.edit_horario_inicio, "09:00");
        escrever(ecra, R.id.edit_horario_fim, "17:00");
        ((AutoCompleteTextView) ecra.findViewById(R.id.edit_gender)).setText("Outro", false);

        tocar(ecra, R.id.btn_guardar_alteracoes);

        // Both documents get the same fields, including id = uid and tipo = "medico". With no new
        // photo chosen, the existing foto_url is written to both.
        for (String colecao : new String[]{"utilizadores", "medicos"}) {
            assertEquals(uid, lerDoServidor(colecao, "id"));
            assertEquals("Rui Costa", lerDoServidor(colecao, "nome_completo"));
            assertEquals("Rui Costa", lerDoServidor(colecao, "nome"));
            assertEquals("Pediatria", lerDoServidor(colecao, "especialidade"));
            assertEquals("Outro", lerDoServidor(colecao, "sexo"));
            assertEquals("09:00 - 17:00", lerDoServidor(colecao, "horario"));
            assertEquals("medico", lerDoServidor(colecao, "tipo"));
            assertEquals("file:///antiga.jpg", lerDoServidor(colecao, "foto_url"));
        }
        // The merge keeps what the form does not write.
        assertEquals("rui@medcuida.pt", lerDoServidor("utilizadores", "email"));
        assertEquals("12345", lerDoServidor("medicos", "cedula"));
        // The saved name is also kept in the "SessaoMedico" preferences for other screens.
        assertEquals("Rui Costa", ecra.getSharedPreferences("SessaoMedico", Activity.MODE_PRIVATE)
                .getString("nome_medico", null));
        assertEquals("Dados atualizados com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(ecra).getResultCode());
        assertTrue(ecra.isFinishing());
    }

    @Test
    public void soOInicioDoHorarioGuardaSoOInicio() {
        Activity ecra = AbrirEditarPerfil.iniciar();
        escrever(ecra, R.id.edit_name, "Rui");
        escrever(ecra, R.id.edit_specialty, "Pediatria");
        // Only the start is set. The stored horario is expected to be just "09:00", with no " - ".
        escrever(ecra, R.id.edit_horario_inicio, "09:00");

        tocar(ecra, R.id.btn_guardar_alteracoes);

        assertEquals("09:00", lerDoServidor("medicos", "horario"));
    }

    @Test
    public void guardarComFotoNovaCarregaAEUsaOEnderecoDaCopia() throws Exception {
        // The image is registered before the screen opens so that the picker result can be read.
        Uri escolhida = fotoDaGaleria(6);
        Activity ecra = AbrirEditarPerfil.iniciar();
        escrever(ecra, R.id.edit_name, "Rui");
        escrever(ecra, R.id.edit_specialty, "Pediatria");
        escolherFoto(ecra, escolhida);

        tocar(ecra, R.id.btn_guardar_alteracoes);

        String url = (String) lerDoServidor("utilizadores", "foto_url");
        assertEquals(url, lerDoServidor("medicos", "foto_url"));
        // The URL is a file: Uri in Storage's folder, so its path names the uploaded copy,
        // profile_pics/<uid>.jpg.
        File copia = new File(Uri.parse(url).getPath());
        assertTrue(copia.getPath().endsWith("/profile_pics/" + uid + ".jpg"));
        assertArrayEquals(ecra.getContentResolver().openInputStream(escolhida).readAllBytes(),
                Files.readAllBytes(copia.toPath()));
        assertTrue(ecra.isFinishing());
        // A newly opened screen loads the saved URL and shows the uploaded photo.
        assertTrue(mostraFoto(AbrirEditarPerfil.iniciar()));
    }

    @Test
    public void umaFotoQueNaoCarregaReativaOBotaoENaoEscreveNada() {
        Activity ecra = AbrirEditarPerfil.iniciar();
        escrever(ecra, R.id.edit_name, "Rui");
        escrever(ecra, R.id.edit_specialty, "Pediatria");
        // The resolver cannot open this file, so the upload fails before anything is written.
        escolherFoto(ecra, Uri.fromFile(new File("/nao/existe.png")));

        tocar(ecra, R.id.btn_guardar_alteracoes);

        assertEquals("Erro ao carregar imagem.", ShadowToast.getTextOfLatestToast());
        assertTrue(ecra.findViewById(R.id.btn_guardar_alteracoes).isEnabled());
        assertNull(lerDoServidor("utilizadores", "nome"));
        assertFalse(ecra.isFinishing());

        // Uploaded, but its download URL fails: the copy is gone before the URL is asked for.
        escolherFoto(ecra, fotoDaGaleria(3));
        // The reset clears the first toast, so the assertion below can only match a new one.
        ShadowToast.reset();
        // There is no idle after this click. putFile has already copied the file, but the
        // callbacks posted to the main looper are still waiting.
        ecra.findViewById(R.id.btn_guardar_alteracoes).performClick();
        // The test asks for the URL itself, while the copy still exists, to find the file's path,
        // and then deletes it. The screen's own request, run by the idle below, then fails.
        new File(FirebaseStorage.getInstance().getReference().child("profile_pics/" + uid + ".jpg")
                .getDownloadUrl().getResult().getPath()).delete();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Erro ao carregar imagem.", ShadowToast.getTextOfLatestToast());
        assertTrue(ecra.findViewById(R.id.btn_guardar_alteracoes).isEnabled());
        assertNull(lerDoServidor("utilizadores", "nome"));
        assertFalse(ecra.isFinishing());
    }

    @Test
    public void umaEscolhaCanceladaNaoMudaAFoto() {
        // foto_url is seeded so the test can check that cancelling keeps it.
        guardarNoServidor("medicos", "foto_url", "file:///antiga.jpg");
        Activity ecra = AbrirEditarPerfil.iniciar();
        escrever(ecra, R.id.edit_name, "Rui");
        escrever(ecra, R.id.edit_specialty, "Pediatria");

        escolherFoto(ecra, null);
        tocar(ecra, R.id.btn_guardar_alteracoes);

        // The save still went through and wrote the old URL back unchanged.
        assertEquals("file:///antiga.jpg", lerDoServidor("medicos", "foto_url"));
        assertTrue(ecra.isFinishing());
    }

    @Test
    public void voltarFechaOEcra() {
        Activity ecra = AbrirEditarPerfil.iniciar();

        // The back button closes the screen without saving.
        tocar(ecra, R.id.btn_voltar);

        assertTrue(ecra.isFinishing());
    }
}
