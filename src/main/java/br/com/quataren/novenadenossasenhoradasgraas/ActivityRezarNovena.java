/*
 * Shows a nine-day novena as nine day buttons, remembers the last day tapped, and changes button
 * backgrounds to show progress. onCreate reads the saved day from a private preferences file and
 * redraws the progress without opening anything. Tapping day N saves N, marks buttons 1 to N as
 * done and starts ActivityMostrarNovena with a heading and a prayer text built from an opening
 * part, the day's part and a closing part. Day 9 saves 9 and then resets the screen, and a saved 9
 * makes the next onCreate start fresh. The view fields are set in onCreate before restaurarCores
 * or ajustarCores use them.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Its state lives in the view fields set up in onCreate and in one preferences key, "qualbotao",
 * holding the last day tapped.
 */
public class ActivityRezarNovena extends AppCompatActivity {

    /**
     * onCreate reads from this file and salvaUltimoDiaRezado writes to it; both must use this name
     * and the key "qualbotao", or a restart finds no saved day.
     */
    private static final String ARQUIVO_PREFERENCIA = "ArquivoPreferencia3";

    /**
     * Shows either the general instructions set by restaurarCores or the heading "NOVENA - Nº DIA"
     * set by ajustarCores.
     */
    private TextView diaQuaresma;
    private ListView listaOracoes;

    /**
     * botao01 to botao09 are the day buttons, botaoN for day N; each has a plain drawable and an
     * "ok" drawable for days already prayed.
     */
    private Button botao01;
    private Button botao02;
    private Button botao03;
    private Button botao04;
    private Button botao05;
    private Button botao06;
    private Button botao07;
    private Button botao08;
    private Button botao09;

    /**
     * Headings indexed by day number: ajustarCores reads textos[dia], so days 1 to 9 use entries 1
     * to 9 and the entry at index 0 keeps the indices aligned with the days. Adding or removing an
     * entry shifts every day.
     */
    private String[] textos = {
            "XXXXXXXXXXXXXXX",
            "NOVENA - 1º DIA",
            "NOVENA - 2º DIA",
            "NOVENA - 3º DIA",
            "NOVENA - 4º DIA",
            "NOVENA - 5º DIA",
            "NOVENA - 6º DIA",
            "NOVENA - 7º DIA",
            "NOVENA - 8º DIA",
            "NOVENA - 9º DIA"};


    /**
     * Eleven HTML fragments: index 0 is the opening prayer, 1 to 9 are the day meditations and 10
     * is the closing supplication and final prayer. ajustarCores joins oracoes[0] + oracoes[dia] +
     * oracoes[10], so the closing part must stay at index 10. Each fragment ends in <br> tags, so
     * the joined parts are separated by blank lines.
     */
    private String[] oracoes = {

                    "<b>Sinal da cruz:</b><br>Em nome do Pai, e do Filho, e do Espírito Santo. Amém.<br><br>"+
                    "<b>Ato de Contrição:</b><br>Senhor meu, Jesus Cristo, Deus e homem verdadeiro, Criador e Redentor meu, por serdes Vós quem sois, sumamente bom e digno de ser amado sobre todas as coisas, e porque Vos amo e estimo, pesa-me, Senhor, de todo o meu coração, de Vos ter ofendido; pesa-me, também, de ter perdido o Céu e merecido o Inferno; e proponho-me firmemente, ajudado com o auxílio da vossa divina graça, emendar-me e nunca mais Vos tornar a ofender. Espero alcançar o perdão de minhas culpas pela vossa infinita misericórdia. Amém.<br><br>",

                    "<b>1º dia – Primeira aparição</b><br>Contemplemos a Virgem Imaculada, em sua primeira aparição a Santa Catarina Labouré. "+
                    "A piedosa noviça, guiada pelo seu Anjo da Guarda, é apresentada à Imaculada Senhora. Consideremos sua inefável alegria. "+
                    "Seremos também felizes,como Santa Catarina se trabalharmos com ardor na nossa santificação. "+
                    "Gozaremos as delícias do Paraíso se nos privarmos dos gozos terrenos."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>2º dia – Lágrimas de Maria</b><br>Contemplemos Maria, chorando sobre as calamidades que viriam sobre o mundo, "+
                    "pensando que o Coração de seu filho seria ultrajado, a cruz escarnecida e seus filhos prediletos perseguidos. "+
                    "Confiemos na Virgem compassiva e também participaremos do fruto de suas lágrimas.<br><br>"+
                    "<i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>3º dia – Proteção de Maria</b><br>Contemplemos nossa Imaculada Mãe, dizendo em suas aparições a Santa Catarina: "+
                    "“Eu mesma estarei convosco: não vos perco de vista e vos concederei abundantes graças.” "+
                    "Sede para mim, Virgem Imaculada, o escudo e a defesa em todas as necessidades."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>4º dia – Segunda aparição</b><br>Estando Santa Catarina Labouré em oração, a 27 de novembro de 1830, apareceu-lhe a Virgem Maria, "+
                    "formosíssima, esmagando a cabeça da serpente infernal. Nessa aparição vemos seu desejo imenso de nos proteger sempre contra o inimigo de nossa salvação. "+
                    "Invoquemos a Imaculada Mãe com confiança e amor!<br><br>"+
                    "<i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>5º dia – As mãos de Maria</b><br>Contemplemos, hoje, Maria, desprendendo de suas mãos raios luminosos. "+
                    "“Estes raios, disse ela, são a figura das graças que derramo sobre todos aqueles que me pedem e aos que trazem com fé minha medalha”. "+
                    "Não desperdicemos tantas graças! Peçamos com fervor, humildade e perseverança, e Maria Imaculada no-las alcançará."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>6º dia – Terceira aparição</b><br>Contemplemos Maria aparecendo a Santa Catarina, radiante de luz, cheia de bondade, "+
                    "rodeada de estrelas e mandando cunhar uma medalha, prometendo, a todos que a trouxerem com devoção e amor, muitas graças. "+
                    "Guardemos fervorosamente a Santa Medalha e, como escudo, ela nos protegerá dos perigos."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>7º dia – Súplica</b><br>Ó Virgem Milagrosa, Rainha Excelsa, Imaculada Senhora, sede minha advogada, meu refúgio e asilo nesta Terra, "+
                    "minha fortaleza e defesa na vida e na morte, meu consolo e minha glória no Céu."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>8º dia – Súplica</b><br>Ó Vigem Imaculada da Medalha Milagrosa, fazei que esses raios luminosos que irradiam de vossas mãos virginais iluminem "+
                    "minha inteligência para melhor conhecer o bem, e abrasem meu coração com vivos sentimentos de fé, "+
                    "esperança e caridade."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",

                    "<b>9º dia – Súplica</b><br>Ó Mãe Imaculada, fazei que a cruz de vossa medalha brilhe sempre diante de meus olhos, "+
                    "suavize as penas da vida presente e me conduza à vida eterna."+
                    "<br><br><i>Rezar 3 Ave-Marias e ao final: \"Ó Maria concebida sem pecado, rogai por nós que recorremos a vós!\"</i><br><br>",


                    "<b>Súplica a Nossa Senhora:</b><br>Ó Imaculada Virgem Mãe de Deus e nossa Mãe, ao contemplar-vos de braços abertos derramando graças "+
                    "sobre os que vo-las pedem, cheios de confiança na vossa poderosa intercessão, inúmeras vezes manifestada pela Medalha Milagrosa, "+
                    "embora reconhecendo a nossa indignidade por causa de nossas inúmeras culpas, acercamo-nos de vossos pés para vos expor, "+
                    "durante essa oração, as nossas mais prementes necessidades (neste momento pede-se a graça desejada).<br><br>"+
                    "Concedei, pois, ó Virgem da Medalha Milagrosa, este favor que confiantes vos solicitamos, para maior glória de Deus, engrandecimento do vosso nome, "+
                    "e o bem de nossas almas. E para melhor servirmos ao Vosso Divino Filho, inspirai-nos profundo ódio ao pecado e dai-nos coragem de nos afirmar "+
                    "sempre verdadeiros cristãos. Amém.<br><br>"+
                    "<b>Oração final:</b><br>Santíssima Virgem, eu reconheço e confesso vossa Santa e Imaculada Conceição, pura e sem mancha. Ó puríssima Virgem Maria, "+
                    "por vossa Conceição Imaculada e gloriosa prerrogativa de Mãe de Deus, alcançai-me de vosso amado Filho a humildade, a caridade, a obediência, a castidade, "+
                    "a santa pureza de coração, de corpo e espírito, a perseverança na prática do bem, uma santa vida e uma boa morte. Amém.<br>"
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_rezar_novena);

        // All views are looked up here, before the restore block, because restaurarCores and
        // ajustarCores set text and backgrounds on these fields.
        diaQuaresma = findViewById(R.id.textoQuaresma);
        botao01 = findViewById(R.id.btn01);
        botao02 = findViewById(R.id.btn02);
        botao03 = findViewById(R.id.btn03);
        botao04 = findViewById(R.id.btn04);
        botao05 = findViewById(R.id.btn05);
        botao06 = findViewById(R.id.btn06);
        botao07 = findViewById(R.id.btn07);
        botao08 = findViewById(R.id.btn08);
        botao09 = findViewById(R.id.btn09);

        // This is the same private file that salvaUltimoDiaRezado writes. Reading it here restores
        // progress after the activity is recreated or the app is restarted.
        SharedPreferences sharedPref = getSharedPreferences(
                ARQUIVO_PREFERENCIA, Context.MODE_PRIVATE);

        // On first use the key does not exist, so nothing below runs and the layout's own text and
        // backgrounds stay.
        if(sharedPref.contains("qualbotao")){
            int qualbotao = sharedPref.getInt("qualbotao",0);
            // A saved 9 means the last day was tapped, since button 9 saves 9. The screen then
            // starts fresh, and so does a saved 0. Because 9 is caught here, the next branch in
            // practice handles 1 to 8.
            if(qualbotao == 0 || qualbotao == 9){
                restaurarCores();
            }else if( ( qualbotao>=1 ) && ( qualbotao<=9 ) ){
                // A flag of 0 only redraws, and it writes the same value back; no prayer screen
                // opens. Example: a saved 4 gives the heading "NOVENA - 4º DIA", buttons 1 to 4 on
                // their "ok" drawables and 5 to 9 plain.
                ajustarCores(0,1,qualbotao);
            }else if( ( qualbotao>=11 ) && ( qualbotao<=20 ) ){
                ajustarCores(0,2,qualbotao);
            }else if( ( qualbotao>=21 ) && ( qualbotao<=30 ) ){
                ajustarCores(0,3,qualbotao);
            }else if( ( qualbotao>=31 ) && ( qualbotao<=40 ) ){
                ajustarCores(0,4,qualbotao);
            }
        }



        // Each day button passes flag 1, so ajustarCores also opens the prayer screen. The day
        // number is fixed per button, so the button for day N always saves N, even if an earlier
        // day was saved before.
        botao01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,1);
            }
        });
        botao02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,2);
            }
        });
        botao03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,3);
            }
        });
        botao04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,4);
            }
        });
        botao05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,5);
            }
        });
        botao06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,6);
            }
        });
        botao07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,7);
            }
        });
        botao08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ajustarCores(1,1,8);
            }
        });
        // The last day gets a centred long toast before its prayer screen opens. After that the
        // list is reset at once, so a new novena can begin.
        botao09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText( ActivityRezarNovena.this ,"Este é o último dia da Novena!", Toast.LENGTH_LONG); //imprime na Tela
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
                // This saves 9 and starts the prayer screen for day 9. The switch in ajustarCores
                // has no case 9, so no background changes here.
                ajustarCores(1,1,9);
                // startActivity only queues the new screen, so this runs straight away and the
                // list is already reset when the user comes back. restaurarCores writes no
                // preference, so 9 stays saved and the next onCreate also starts fresh.
                restaurarCores();
            }
        });

    } // onCreate()


    /**
     * Puts back the general instructions heading and the plain drawable on all nine buttons. It
     * leaves the saved day as it is, so callers that want a restart must save the value
     * themselves.
     */
    public void restaurarCores(){
        diaQuaresma.setText("A novena, preferencialmente, deve começar no dia 18 de novembro, "+
                "para terminar um dia antes da Festa de Nossa Senhora das Graças (27/11). Mas pode-se rezar a novena em qualquer época do ano.");
        botao01.setBackgroundResource(R.drawable.botao1dia);
        botao02.setBackgroundResource(R.drawable.botao2dia);
        botao03.setBackgroundResource(R.drawable.botao3dia);
        botao04.setBackgroundResource(R.drawable.botao4dia);
        botao05.setBackgroundResource(R.drawable.botao5dia);
        botao06.setBackgroundResource(R.drawable.botao6dia);
        botao07.setBackgroundResource(R.drawable.botao7dia);
        botao08.setBackgroundResource(R.drawable.botao8dia);
        botao09.setBackgroundResource(R.drawable.botao9dia);
    }


    /**
     * The steps run in this order: set the heading, save dia, recolour the buttons, then start the
     * prayer screen if flag is not 0. With flag 0 it only redraws the saved progress; with any
     * other flag dia must be 1 to 9, because it indexes textos (length 10) and oracoes.
     */
    public void ajustarCores(int flag,int semana,int dia){

        diaQuaresma.setText("NOVENA - "+dia+"º DIA");

        // The save runs on every call, clicks and onCreate restores alike, so the stored day
        // always matches the heading just shown.
        salvaUltimoDiaRezado(dia);

        // Cases 1 to 8 give buttons 1 to dia their "ok" drawable and reset the rest to plain, so
        // tapping an earlier day also clears later marks. Example: dia 3 marks botao01 to botao03
        // as done and leaves botao04 to botao09 plain. There is no case 9 or default, so any other
        // value leaves the backgrounds untouched.
        switch (dia){
            case 1:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2dia);
                botao03.setBackgroundResource(R.drawable.botao3dia);
                botao04.setBackgroundResource(R.drawable.botao4dia);
                botao05.setBackgroundResource(R.drawable.botao5dia);
                botao06.setBackgroundResource(R.drawable.botao6dia);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 2:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3dia);
                botao04.setBackgroundResource(R.drawable.botao4dia);
                botao05.setBackgroundResource(R.drawable.botao5dia);
                botao06.setBackgroundResource(R.drawable.botao6dia);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 3:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4dia);
                botao05.setBackgroundResource(R.drawable.botao5dia);
                botao06.setBackgroundResource(R.drawable.botao6dia);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 4:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4diaok);
                botao05.setBackgroundResource(R.drawable.botao5dia);
                botao06.setBackgroundResource(R.drawable.botao6dia);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 5:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4diaok);
                botao05.setBackgroundResource(R.drawable.botao5diaok);
                botao06.setBackgroundResource(R.drawable.botao6dia);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 6:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4diaok);
                botao05.setBackgroundResource(R.drawable.botao5diaok);
                botao06.setBackgroundResource(R.drawable.botao6diaok);
                botao07.setBackgroundResource(R.drawable.botao7dia);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 7:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4diaok);
                botao05.setBackgroundResource(R.drawable.botao5diaok);
                botao06.setBackgroundResource(R.drawable.botao6diaok);
                botao07.setBackgroundResource(R.drawable.botao7diaok);
                botao08.setBackgroundResource(R.drawable.botao8dia);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;
            case 8:
                botao01.setBackgroundResource(R.drawable.botao1diaok);
                botao02.setBackgroundResource(R.drawable.botao2diaok);
                botao03.setBackgroundResource(R.drawable.botao3diaok);
                botao04.setBackgroundResource(R.drawable.botao4diaok);
                botao05.setBackgroundResource(R.drawable.botao5diaok);
                botao06.setBackgroundResource(R.drawable.botao6diaok);
                botao07.setBackgroundResource(R.drawable.botao7diaok);
                botao08.setBackgroundResource(R.drawable.botao8diaok);
                botao09.setBackgroundResource(R.drawable.botao9dia);
                break;

        }

        if(flag!=0) { // se botao clicado da lista, abre tela com orações
            // The extras carry everything the prayer screen shows: the heading under "texto", the
            // joined HTML under "salmo" and the day under "dianovena".
            Intent intent = new Intent(ActivityRezarNovena.this, ActivityMostrarNovena.class);
            intent.putExtra("texto",textos[dia]);
            // Example: dia 2 sends oracoes[0] + oracoes[2] + oracoes[10], the opening prayer, the
            // second day's meditation and the closing prayers, as one string.
            intent.putExtra("salmo", oracoes[0]+oracoes[dia]+oracoes[10]);
            // Joining with the empty string turns the int day into a String extra, for example
            // "2", not an int extra.
            intent.putExtra("dianovena", ""+dia);
            startActivity(intent);
        }

    }


    /**
     * Stores the day under "qualbotao" in the same file onCreate reads, so a restart can rebuild
     * the screen. A new value always replaces the old one; no history of days is kept.
     */
    public void salvaUltimoDiaRezado(int ultimodia){
        SharedPreferences sharedPref = getSharedPreferences(
                ARQUIVO_PREFERENCIA, Context.MODE_PRIVATE);

        // commit() writes to storage before returning and reports success as a boolean, which is
        // ignored here. A failed write is therefore silent, and the next launch restores whatever
        // value was stored before.
        SharedPreferences.Editor editor = sharedPref.edit();

        // salva a posição do dia da novena que foi rezado
        editor.putInt("qualbotao", ultimodia);
        // Salva!!!
        editor.commit();
    }




} // class
