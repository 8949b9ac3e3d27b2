/*
 * Checks the home screen's two buttons. Each must start its target activity, and that intent is
 * then used to build the target so its setup runs. The apparitions screen is also checked for its
 * action bar title and heading, and for a content TextView that sits directly in the scroll view.
 * Its content must be rendered from HTML: no tags left, and both bold and italic spans present.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aparicoesButtonShowsTheNarrativeRenderedFromHtml() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAparicoes).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAparicoes.class.getName(), intent.getComponent().getClassName());

        ActivityAparicoes aparicoes = Robolectric.buildActivity(ActivityAparicoes.class, intent).setup().get();
        assertEquals("Novena N.S.das Graças", aparicoes.getSupportActionBar().getTitle());
        assertEquals("SOBRE AS APARIÇÕES",
                ((TextView) aparicoes.findViewById(R.id.oracaoEscolhidaId)).getText().toString());
        TextView conteudo = aparicoes.findViewById(R.id.oracaoConteudoId);
        // The content view's direct parent must be the scroll view itself, not a nested layout.
        assertSame(aparicoes.findViewById(R.id.scrollViewId), conteudo.getParent());
        String shown = conteudo.getText().toString();
        assertTrue(shown.startsWith("Relato das aparições de Maria à Santa Catarina Labouré\n"));
        assertFalse(shown.contains("<"));

        // The cast requires rendered styled text. Plain String text fails here with a
        // ClassCastException.
        Spanned spanned = (Spanned) conteudo.getText();
        boolean bold = false;
        boolean italic = false;
        // Scans every StyleSpan over the whole text. One bold span and one italic span anywhere is
        // enough.
        for (StyleSpan span : spanned.getSpans(0, spanned.length(), StyleSpan.class)) {
            bold |= span.getStyle() == Typeface.BOLD;
            italic |= span.getStyle() == Typeface.ITALIC;
        }
        assertTrue(bold && italic);
    }

    @Test
    public void novenaButtonOpensTheNovenaDays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNovena).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityRezarNovena.class.getName(), intent.getComponent().getClassName());
        // Only checks that the novena screen can be created from this intent without throwing.
        Robolectric.buildActivity(ActivityRezarNovena.class, intent).setup();
    }
}
