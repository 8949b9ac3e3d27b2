/*
 * Shows one prayer received through the launching intent's extras, putting the "texto" string in
 * the title view and rendering the "salmo" string as HTML in the body view. The options menu
 * drives the rest. Two items step the body's text size up or down through the fixed valores table,
 * using aumentarFonte and diminuirFonte, which share indice and prim_vez. The home item closes the
 * screen.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAparicoes extends AppCompatActivity {
    private ScrollView areaOracao;
    private TextView oracaoEscolhida;
    private TextView oracaoTexto;

    /**
     * Text sizes in sp, selected by indice; starting at index 3 means the body steps from 14.
     */
    public float[] valores = {8, 10, 12, 14, 18, 24, 30, 36};
    public int indice = 3;
    public int prim_vez = 0;
    public static final int FROM_HTML_MODE_LEGACY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Novena N.S.das Graças");
        setContentView(R.layout.activity_aparicoes);

        oracaoEscolhida = findViewById(R.id.oracaoEscolhidaId);
        areaOracao = findViewById(R.id.scrollViewId);
        oracaoTexto = findViewById(R.id.oracaoConteudoId);

        // Without extras the views keep whatever text the layout gives them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String titulo = extras.getString("texto");
            String oracao = extras.getString("salmo");

            // The overload taking a mode exists from API 24 (N), so older devices use the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                oracaoTexto.setText(Html.fromHtml(oracao,Html.FROM_HTML_MODE_COMPACT));
            } else{
                oracaoTexto.setText(Html.fromHtml(oracao));
            }
            oracaoEscolhida.setText(titulo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_aumentar:
                aumentarFonte();
                return true;
            case R.id.action_diminuir:
                diminuirFonte();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each call moves one step up the table and applies it. From the start, 14 goes to 18, 24, 30
     * and then 36, after which indice stays at 7 and further calls change nothing. The first call
     * of either method skips the bound check and sets prim_vez.
     */
    public void aumentarFonte(){
        if (this.prim_vez == 0){
            this.indice++;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
            this.prim_vez = 1;
        }else if (this.indice < (this.valores.length - 1)){
            this.indice++;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
        }
    }
    /**
     * Mirrors aumentarFonte downward: from the start, 14 goes to 12, 10 and then 8, and once
     * indice reaches 0 further calls do nothing.
     */
    public void diminuirFonte(){
        if (this.prim_vez == 0){
            this.indice--;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
            this.prim_vez = 1;
        }else if(this.indice > 0){
            this.indice--;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
        }
    }
}
