/*
 * Checks the nine-day screen. A day's button stores the day number under "qualbotao" in the
 * "ArquivoPreferencia3" preferences, sets the heading, gives buttons 1 to n their "ok" drawable,
 * and starts the day screen with the extras texto, dianovena and salmo. The progress is read back
 * whenever the screen is created again. A saved 9 instead resets the display to the initial text
 * and unmarked buttons, while the stored value stays 9. Robolectric resets preferences between
 * tests, which reopeningShowsTheSavedProgress relies on when it expects the key to be absent.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityRezarNovenaTest {

    /**
     * The heading expected when no day is marked, that is on first use or after day nine.
     */
    private static final String TEXTO_INICIAL = "A novena, preferencialmente, deve começar no dia 18 de novembro, "
            + "para terminar um dia antes da Festa de Nossa Senhora das Graças (27/11). "
            + "Mas pode-se rezar a novena em qualquer época do ano.";

    /**
     * Button ids in day order: BOTOES[dia - 1] is the button of day dia.
     */
    private static final int[] BOTOES = {R.id.btn01, R.id.btn02, R.id.btn03, R.id.btn04, R.id.btn05,
            R.id.btn06, R.id.btn07, R.id.btn08, R.id.btn09};

    private static SharedPreferences preferencias() {
        // Uses the file name and mode the activity is expected to write, so reads here see what a
        // click saved.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("ArquivoPreferencia3", Context.MODE_PRIVATE);
    }

    /** Days 1 to rezados show botaoNdiaok, the others botaoNdia. */
    private static void assertDiasRezados(ActivityRezarNovena novena, int rezados) {
        for (int dia = 1; dia <= 9; dia++) {
            // For example, with rezados 3, days 1 to 3 expect botao1diaok to botao3diaok, and days
            // 4 to 9 expect botao4dia to botao9dia.
            String nome = "botao" + dia + (dia <= rezados ? "diaok" : "dia");
            // Resolves the expected drawable by name and compares it with the resource id the
            // shadow recorded for the background. The drawable name is the failure message.
            int esperado = novena.getResources().getIdentifier(nome, "drawable", novena.getPackageName());
            assertEquals(nome, esperado,
                    shadowOf(novena.findViewById(BOTOES[dia - 1]).getBackground()).getCreatedFromResId());
        }
    }

    private static String texto(ActivityRezarNovena novena) {
        return ((TextView) novena.findViewById(R.id.textoQuaresma)).getText().toString();
    }

    @Test
    public void aDaySavesPaintsAndOpensItsPrayers() {
        ActivityRezarNovena novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        novena.findViewById(R.id.btn03).performClick();

        // The default of -1 tells a missing key apart from any saved day.
        assertEquals(3, preferencias().getInt("qualbotao", -1));
        assertEquals("NOVENA - 3º DIA", texto(novena));
        assertDiasRezados(novena, 3);

        Intent intent = shadowOf(novena).getNextStartedActivity();
        assertEquals(ActivityMostrarNovena.class.getName(), intent.getComponent().getClassName());
        assertEquals("NOVENA - 3º DIA", intent.getStringExtra("texto"));
        assertEquals("3", intent.getStringExtra("dianovena"));
        // salmo is HTML for that day alone: the sign of the cross, the day 3 heading, nothing of
        // day 4, and the closing line ending in <br>.
        String salmo = intent.getStringExtra("salmo");
        assertTrue(salmo.startsWith("<b>Sinal da cruz:</b>"));
        assertTrue(salmo.contains("<b>3º dia – Proteção de Maria</b>"));
        assertFalse(salmo.contains("4º dia"));
        assertTrue(salmo.endsWith("uma santa vida e uma boa morte. Amém.<br>"));

        // Builds the day screen from the same intent to check the rendering: tags are dropped and
        // breaks become newlines.
        ActivityMostrarNovena dia = Robolectric.buildActivity(ActivityMostrarNovena.class, intent).setup().get();
        assertEquals("NOVENA - 3º DIA", ((TextView) dia.findViewById(R.id.oracaoEscolhidaId)).getText().toString());
        String oracao = ((TextView) dia.findViewById(R.id.oracaoConteudoId)).getText().toString();
        assertTrue(oracao.startsWith("Sinal da cruz:\nEm nome do Pai"));
        assertTrue(oracao.contains("3º dia – Proteção de Maria"));
        assertFalse(oracao.contains("<"));
    }

    @Test
    public void theLastDayWarnsSavesNineOpensItAndPutsTheButtonsBack() {
        ActivityRezarNovena novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        novena.findViewById(R.id.btn05).performClick();
        // Consumes day 5's started intent, so the next read returns the one started for day 9.
        shadowOf(novena).getNextStartedActivity();
        novena.findViewById(R.id.btn09).performClick();

        assertEquals("Este é o último dia da Novena!", ShadowToast.getTextOfLatestToast());
        assertEquals(9, preferencias().getInt("qualbotao", -1));
        Intent intent = shadowOf(novena).getNextStartedActivity();
        assertEquals("NOVENA - 9º DIA", intent.getStringExtra("texto"));
        assertEquals("9", intent.getStringExtra("dianovena"));
        assertTrue(intent.getStringExtra("salmo").contains("<b>9º dia – Súplica</b>"));
        // After day nine, all buttons are unmarked and the initial text is back, although 9 stays
        // saved.
        assertDiasRezados(novena, 0);
        assertEquals(TEXTO_INICIAL, texto(novena));
    }

    @Test
    public void reopeningShowsTheSavedProgress() {
        ActivityRezarNovena novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        assertFalse(preferencias().contains("qualbotao"));
        assertDiasRezados(novena, 0);

        // commit writes synchronously, so the activity built on the next line reads 5.
        preferencias().edit().putInt("qualbotao", 5).commit();
        novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        assertEquals("NOVENA - 5º DIA", texto(novena));
        assertDiasRezados(novena, 5);
        // Restoring progress only repaints the screen; it must not open a day by itself.
        assertNull(shadowOf(novena).getNextStartedActivity());

        // The click saves 7, which a freshly built instance must show.
        novena.findViewById(R.id.btn07).performClick();
        novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        assertDiasRezados(novena, 7);

        // A saved 9 is shown as a fresh start, but the preference itself keeps 9.
        preferencias().edit().putInt("qualbotao", 9).commit();
        novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        assertEquals(TEXTO_INICIAL, texto(novena));
        assertDiasRezados(novena, 0);
        assertEquals(9, preferencias().getInt("qualbotao", -1));
    }
}
