/*
 * Shows an order form for one service picked on an earlier screen, with every label, hint and
 * button image chosen by the language saved under "shareddil" and the price lowered by the user's
 * rank. onCreate reads the service, price, quantity and slider range from intent extras; langusage
 * must run first, because the rank and cost labels use the strings it sets. Releasing the confirm
 * button builds links from the input, reads the user's record once from the "users" node and, if
 * the status and balance checks pass, submitOrder posts the order with Volley. The fields links,
 * kur and quan3 carry state between the touch handler, the balance check and the request
 * parameters.
 */
package com.gardarel.boostlike;

import util.FirebaseHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.channguyen.rsv.RangeSliderView;
import com.github.ybq.android.spinkit.SpinKitView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import maes.tech.intentanim.CustomIntent;

/**
 * All view fields are bound once in onCreate after setContentView. The listeners registered there
 * read these same fields, so none of them may be used before onCreate has run.
 */
public class siparis extends Activity {

    /**
     * rankimage gets the small badge for the user's rank. headerimage gets a per-language header
     * as its background.
     */
    public ImageView rankimage,headerimage;
    /**
     * rankm shows the rank and its discount label, and costxt the coins taken off. katlabel shows
     * the minimum quantity with the service name, and dailyminlabel the price after the rank
     * factor. questiontext and versiontext show texts passed in by the caller.
     */
    public TextView rankm,costxt,questiontext,versiontext,katlabel,dailyminlabel;
    /**
     * cl closes the screen when a touch on it is released. im starts the balance check and order
     * when a touch on it is released. Both swap between a pressed and a released image in the
     * saved language.
     */
    public ImageButton cl,im;
    /**
     * All three buttons do the same thing: they set RESULT_CANCELED and finish.
     */
    public Button bt,bt2,bt3;
    public RangeSliderView rsv;
    /**
     * Holds the user's link or username. The hint is first set per language in onCreate, then
     * replaced by linkhint or usernamehint once the service is known.
     */
    public EditText lk;
    public FirebaseDatabase db;
    public SharedPreferences saved;
    /**
     * The "0" default is overwritten in onCreate by the "hangikategori" extra. The touch handler
     * compares it with "1", "2" and "3", so that extra must be present: a null value would fail on
     * equals.
     */
    public String category="0",serviceName;

    /**
     * Read once in onCreate from the preferences. showOrderToast and langusage branch on it, while
     * onCreate and the touch handlers read the preference again instead of using this field.
     */
    public String lang;
    /**
     * Filled only by langusage. If the saved language matches none of its branches, they stay null
     * and string concatenation prints them as "null".
     */
    public String insufficientcoins,errorinorder,linkhint,usernamehint,coin,discount;
    public String str;
    public SpinKitView spinKitView;
    /**
     * Built on each confirm release from the input and the service. The balance check passes it on
     * to submitOrder, which sends it as the "link" parameter.
     */
    public String links="";
    /**
     * Counts confirm releases that had non-empty input. The Firebase lookup starts only while it
     * is 0, so only the first such release can lead to an order.
     */
    public int kur=0;
    /**
     * Extra quantity steps on top of the minimum, 0 at start. It feeds the quantity sent with the
     * order, the quantity in the toast, and the (quan3+1) multiplier in the balance check.
     */
    public int quan3=0;

    /**
     * Builds the confirmation text in the saved language. The quantity is minadet parsed as an
     * int, plus FirebaseHelper.extraTimes for "minadet" and quan3, the same sum sent as "quantity"
     * in getParams. Each branch computes that sum itself, so a change to the quantity must be made
     * in every branch.
     */
    public final void showOrderToast(){
        String message;
        // The language strings here must match those stored under "shareddil", including the
        // escaped name checked below. A value that matches nothing falls through to the return,
        // and no toast appears.
        if(lang.equals("English")){
            message="Your order for "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" has been received!";
        } else if(lang.equals("Français")){
            message="Votre commande "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" a été reçue !";
        } else if(lang.equals("Italiano")){
            message="Il tuo ordine di "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" è stato ricevuto.!";
        } else if(lang.equals("Deutsch")){
            message="Ihre Bestellung über "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" ist eingegangen.";
        } else if(lang.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
            message="\u0412\u0430\u0448 \u0437\u0430\u043a\u0430\u0437 "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" \u0431\u044b\u043b \u043f\u043e\u043b\u0443\u0447\u0435\u043d!";
        } else if(lang.equals("中文")){
            message="\u5df2\u6536\u5230\u60a8\u7684 "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" \u8ba2\u5355\uff01";
        } else if(lang.equals("العربية")){
            // Arabic text runs right to left, so the parts come in reverse order
            message="!"+serviceName+" "+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" \u062a\u0645 \u0627\u0633\u062a\u0644\u0627\u0645 \u0637\u0644\u0628\u0643 ";
        } else if(lang.equals("Türkçe")){
            // In the Turkish sentence the quantity and service come first, followed by the verb
            // phrase.
            message=String.valueOf(Integer.parseInt(getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(this,"minadet",quan3))+" "+serviceName+" siparişiniz alındı!";
        } else {
            // An unknown language leaves message unassigned, so the method returns here rather
            // than showing an empty toast.
            return;
        }
        // A long toast, shown on the activity's own context.
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the six shared strings for the saved language. onCreate calls it before building the
     * rank label, because that label appends discount. The hints it sets are applied only after
     * serviceName has been matched, and the error strings are shown later by the balance check and
     * ErrorListener.
     */
    public final void langusage(){
        if(lang.equals("English")){
            insufficientcoins="You don't have enough coins!";
            errorinorder="An error has occurred in your order! Please contact us ...";
            coin="Coin";
            discount="Discount";
            linkhint="Enter your link...";
            usernamehint="Enter your username...";
        } else if(lang.equals("Français")){
            insufficientcoins="Vous n'avez pas assez de crédits !";
            errorinorder="Une erreur s'est produite dans votre commande ! Merci de nous contacter ...";
            coin="Crédit";
            discount="Réductions";
            linkhint="Veuillez entrer votre adresse de lien ...";
            usernamehint="Veuillez saisir votre nom d'utilisateur ...";
        } else if(lang.equals("Italiano")){
            insufficientcoins="Non hai abbastanza crediti!";
            errorinorder="Si è verificato un errore nel tuo ordine! Contattaci , per favore!";
            coin="Il credito";
            discount="Lo sconto";
            linkhint="Entra il tuo link ...";
            usernamehint="Entra il tuo nome utente...";
        } else if(lang.equals("Deutsch")){
            insufficientcoins="Sie haben nicht genügend Münzen!";
            errorinorder="In Ihrer Bestellung ist ein Fehler aufgetreten! Bitte kontaktieren Sie uns…";
            coin="Münzen";
            discount="Rabatt";
            linkhint="Geben Sie Ihren Link ein...";
            usernamehint="Geben Sie Ihren Benutzernamen ein…";
        } else if(lang.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
            insufficientcoins="У Вас недостаточно монет!";
            errorinorder="В Вашем заказе произошла ошибка! Пожалуйста, свяжитесь с нами...";
            coin="Монета";
            discount="Скидка";
            linkhint="Введите вашу ссылку...";
            usernamehint="Введите имя пользователя...";
        } else if(lang.equals("中文")){
            insufficientcoins="您没有足够的金币！";
            errorinorder="您的订单发生系统错误！ 请联系我们 ...";
            coin="金币";
            discount="打折";
            linkhint="输入链接地址";
            usernamehint="输入用户名";
        } else if(lang.equals("العربية")){
            insufficientcoins="لا تملك رصيد كافي!";
            errorinorder="حدث خطأ في طلبك! الرجاء التواصل معنا ...";
            coin="الرصيد";
            discount="خصومات";
            linkhint="أدخل عنوان الرابط الخاص بك ...";
            usernamehint="\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u062f\u062e\u0627\u0644 \u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u062e\u0627\u0635 \u0628\u0643 ...";
        } else if(lang.equals("Türkçe")){
            insufficientcoins="Yeterli Krediniz Yok!";
            // The Turkish error message holds a line break, so the toast shows it on two lines.
            errorinorder="Siparişinizde bir hata oluştu!\nLütfen bizimle iletişime geçiniz...";
            coin="Kredi";
            discount="İndirim";
            linkhint="Bağlantı adresinizi giriniz...";
            usernamehint="Kullanıcı adınızı giriniz...";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siparis);
        // Applies the library's "up-to-bottom" transition to this activity's opening.
        CustomIntent.customType(this,"up-to-bottom");
        // "paylas" is the private preferences file, and "shareddil" holds the language picked
        // elsewhere, with English when nothing is stored.
        saved= getSharedPreferences("paylas", Context.MODE_PRIVATE);
        lang=saved.getString("shareddil","English");
        db=FirebaseDatabase.getInstance();
        // Replaces the "0" default. The value decides, on confirm, whether the input gets a
        // profile URL prefix.
        category=getIntent().getStringExtra("hangikategori");
        cl=(ImageButton)findViewById(R.id.imageButton3);
        im=(ImageButton)findViewById(R.id.imageButton4);
        bt2=(Button)findViewById(R.id.button3);
        bt=(Button)findViewById(R.id.button2);
        bt3=(Button)findViewById(R.id.button);
        questiontext=(TextView)findViewById(R.id.textView9);
        versiontext=(TextView)findViewById(R.id.textView10);
        katlabel=(TextView)findViewById(R.id.textView20);
        dailyminlabel=(TextView)findViewById(R.id.textView21);
        lk=(EditText)findViewById(R.id.editText);
        headerimage=(ImageView)findViewById(R.id.imageView9);
        rankimage=(ImageView)findViewById(R.id.imageView8);
        rankm=(TextView)findViewById(R.id.textView6);
        costxt=(TextView)findViewById(R.id.textView8);
        langusage();
        // "userderece" is the rank. Starter is tested with a plain equals; the other ranks go
        // through FirebaseHelper.extraEquals on the same extra.
        String userd=getIntent().getStringExtra("userderece");
        if(userd.equals("Starter")){
            rankimage.setImageResource(R.drawable.starter_mini);
            // Starter shows a 0 percent discount and an empty cost until the price step further
            // down sets costxt to "-0".
            rankm.setText("Starter (%0 "+discount+")");
            costxt.setText("");
        }else{
            if(FirebaseHelper.extraEquals(this,"userderece","Bronze")){
                rankimage.setImageResource(R.drawable.bronze_mini);
                rankm.setText("Bronze (%5 "+discount+")");
                // This cost text is replaced for the same rank further down, where the real
                // difference from minkredi is written.
                costxt.setText("-25 Credits");
            } else if(FirebaseHelper.extraEquals(this,"userderece","Silver")){
                rankimage.setImageResource(R.drawable.silver_mini);
                rankm.setText("Silver (%8 "+discount+")");
                costxt.setText("-25 Credits");
            } else if(FirebaseHelper.extraEquals(this,"userderece","Gold")){
                rankimage.setImageResource(R.drawable.gold_mini);
                rankm.setText("Gold (%12 "+discount+")");
                costxt.setText("-25 Credits");
            } else if(FirebaseHelper.extraEquals(this,"userderece","Platinum")){
                rankimage.setImageResource(R.drawable.plat_mini);
                rankm.setText("Platinum (%15 "+discount+")");
                // A rank other than these five leaves the badge, rank label and cost text as the
                // layout defines them.
                costxt.setText("-25 Credits");
            }
        }


        // Picks the header background, the released images of both image buttons and a first hint
        // for the saved language. The service block below replaces the hint for every known
        // service.
        if(saved.getString("shareddil","English").equals("English")){
            headerimage.setBackgroundResource(R.drawable.siparisust_ing);
            im.setImageResource(R.drawable.btn_onayla1_ing);
            cl.setImageResource(R.drawable.btn_iptal1_ing);
            lk.setHint("Enter your link...");
        }else if(saved.getString("shareddil","English").equals("Français")){
            headerimage.setBackgroundResource(R.drawable.siparisust_fra);
            im.setImageResource(R.drawable.btn_onayla1_fra);
            cl.setImageResource(R.drawable.btn_iptal1_fra);
            lk.setHint("Veuillez entrer votre adresse de lien...");
        }else if(saved.getString("shareddil","English").equals("Italiano")){
            headerimage.setBackgroundResource(R.drawable.siparisust_ita);
            im.setImageResource(R.drawable.btn_onayla1_ita);
            cl.setImageResource(R.drawable.btn_iptal1_ita);
            lk.setHint("Entra il tuo link...");
        }else if(saved.getString("shareddil","English").equals("Deutsch")){
            headerimage.setBackgroundResource(R.drawable.siparisust_alm);
            im.setImageResource(R.drawable.btn_onayla1_alm);
            cl.setImageResource(R.drawable.btn_iptal1_alm);
            lk.setHint("Geben Sie Ihren Link ein...");
        }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
            headerimage.setBackgroundResource(R.drawable.siparisust_rus);
            im.setImageResource(R.drawable.btn_onayla1_rus);
            cl.setImageResource(R.drawable.btn_iptal1_rus);
            lk.setHint("Введите вашу ссылку...");
        }else if(saved.getString("shareddil","English").equals("中文")){
            headerimage.setBackgroundResource(R.drawable.siparisust_cin);
            im.setImageResource(R.drawable.btn_onayla1_cin);
            cl.setImageResource(R.drawable.btn_iptal1_cin);
            lk.setHint("输入链接地址");
        }else if(saved.getString("shareddil","English").equals("العربية")){
            headerimage.setBackgroundResource(R.drawable.siparisust_ara);
            im.setImageResource(R.drawable.btn_onayla1_ara);
            cl.setImageResource(R.drawable.btn_iptal1_ara);
            lk.setHint("أدخل عنوان الرابط الخاص بك ...");
        }else if(saved.getString("shareddil","English").equals("Türkçe")){
            headerimage.setBackgroundResource(R.drawable.siparisust_tur);
            im.setImageResource(R.drawable.btn_onayla1_tur);
            cl.setImageResource(R.drawable.btn_iptal1_tur);
            lk.setHint("Bağlantı adresinizi giriniz...");
        }

        // "satilan" arrives as a Turkish service key. Each branch below swaps it for the display
        // name in the saved language and chooses the hint. Services entered as a profile name get
        // usernamehint, and those that point at a post get linkhint. The raw key must still be
        // read from the intent on confirm, because this field no longer holds it.
        serviceName=getIntent().getStringExtra("satilan");
        if(serviceName.equals("Beğeni")){
            // The Turkish branch keeps the key as the display name. A language that matches
            // nothing also leaves the key, and leaves the hint from the language block above.
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Likes";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Aime";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="Likes";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Likes";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Лайки";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="赞";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="الإعجابات";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Beğeni";
                lk.setHint(linkhint);
            }

        }else if(serviceName.equals("Takipçi")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Followers";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Abonnés";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I Seguaci";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Abonnenten";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Подписчики";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="粉丝";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="المتابعين";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Takipçi";
                lk.setHint(usernamehint);
            }
        }else if(serviceName.equals("İzlenme")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Views";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Vues";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I visualizzati";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Aufrufe ";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Просмотры";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="观看次数";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="المشاهدات";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="İzlenme";
                lk.setHint(linkhint);
            }
        }else if(serviceName.equals("Video İzlenme")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Video Views";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Vues vidéos";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I visualizzati di video";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Video Aufrufe";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Просмотры видео";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="视频观看次数";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="مشاهدات الفيديو";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Video İzlenme";
                lk.setHint(linkhint);
            }
        }else if(serviceName.equals("Hikaye İzlenme")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Story Views";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Vues de l'histoire";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I visualizzati di storia";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Story Ansichten";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Просмотры истории";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="故事观看次数";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="مشاهدات الحكاية";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Hikaye İzlenme";
                lk.setHint(usernamehint);
            }
        }else if(serviceName.equals("Canlı Yayın İzlenme")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Broadcast Views";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Vues de diffusion en direct";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I visualizzati di Trasmissione";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Live- Übertragungsansichten";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Просмотры прямой трансляции";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="直播观看次数";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="مشاهدات البث المباشر";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Canlı Yayın İzlenme";
                lk.setHint(usernamehint);
            }
        }else if(serviceName.equals("Kaydet")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Saves";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Sauvegarde";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="Salva";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Speichern";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Сохранения";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="保存";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="الحفظ";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Kaydet";
                lk.setHint(linkhint);
            }
        }else if(serviceName.equals("Gösterim-Etkileşim")){
            // English and French share one display name here. The other languages use a word for
            // interaction rather than impressions.
            if(saved.getString("shareddil","English").equals("English") || saved.getString("shareddil","English").equals("Français")){
                serviceName="Impressions";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="L’interazione";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Interaktion";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Взаимодействие";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="互动";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="التفاعل";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Etkileşim";
                lk.setHint(linkhint);
            }
        }else if(serviceName.equals("Sayfa Beğenisi")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Page Likes";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="J'aime les pages";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="Pagina Likes";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Seiten Likes";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Страница лайков";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="页面点赞";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="إعجابات الصفحة";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Sayfa Beğenisi";
                lk.setHint(usernamehint);
            }
        }else if(serviceName.equals("Sayfa Değerlendirme")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Page Reviews";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Revues de page";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="I Revisioni di Pagina";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Seitenrezensionen";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Страница отзывов";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="页面评论";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="تقييمات الصفحة";
                lk.setHint(usernamehint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Sayfa Değerlendirme";
                lk.setHint(usernamehint);
            }
        }else if(serviceName.equals("Retweet")){
            // Four languages share the same display name, so they are joined in one condition.
            if(saved.getString("shareddil","English").equals("English") || saved.getString("shareddil","English").equals("Français") || saved.getString("shareddil","English").equals("Italiano") || saved.getString("shareddil","English").equals("Deutsch")) {
                serviceName="Retweet";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Ретвит";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="转推";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="إعادة تغريد";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Retweet";
                lk.setHint(linkhint);
            }
        }else if(serviceName.equals("Favori")){
            if(saved.getString("shareddil","English").equals("English")){
                serviceName="Favs";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Français")){
                serviceName="Favoris";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Italiano")){
                serviceName="Preferito";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Deutsch")){
                serviceName="Favorit";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                serviceName="Избранное";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("中文")){
                serviceName="收藏";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("العربية")){
                serviceName="المفضل";
                lk.setHint(linkhint);
            }else if(saved.getString("shareddil","English").equals("Türkçe")){
                serviceName="Favori";
                lk.setHint(linkhint);
            }
        }
        // the service name arrives Base64-encoded twice
        questiontext.setText(new String(Base64.decode(new String(Base64.decode(getIntent().getStringExtra("name"),Base64.DEFAULT),StandardCharsets.UTF_8),Base64.DEFAULT),StandardCharsets.UTF_8));
        // "servisaciklama" is shown as passed in, without decoding.
        versiontext.setText(getIntent().getStringExtra("servisaciklama"));
        // Uses the translated serviceName, so with minadet "100" and English Likes this reads "100
        // Likes".
        katlabel.setText(getIntent().getStringExtra("minadet")+" "+serviceName);
        // dailyminlabel shows minkredi times the rank factor over 100, in integer math. The
        // factors are 95, 93, 88 and 85 for Bronze, Silver, Gold and Platinum. With minkredi 250
        // and Bronze, 250*95 = 23750, and /100 truncates to 237. costxt shows a minus sign, then
        // minkredi minus FirebaseHelper.extraTimes for "minkredi" with the same factor, divided by
        // 100.
        if(getIntent().getStringExtra("userderece").equals("Starter")){
            // Starter pays the full price, so the label is minkredi parsed and printed back, and
            // the cost shown is "-0".
            dailyminlabel.setText(String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi"))));
            costxt.setText("-0 "+coin);
        } else {
            if(FirebaseHelper.extraEquals(this,"userderece","Bronze")){
                dailyminlabel.setText(String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi")) * 95 / 100));
                costxt.setText("-"+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi"))-FirebaseHelper.extraTimes(this,"minkredi",95)/100)+" "+coin);
            }else if(FirebaseHelper.extraEquals(this,"userderece","Silver")){
                dailyminlabel.setText(String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi")) * 93 / 100));
                costxt.setText("-"+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi"))-FirebaseHelper.extraTimes(this,"minkredi",93)/100)+" "+coin);
            }else if(FirebaseHelper.extraEquals(this,"userderece","Gold")){
                dailyminlabel.setText(String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi")) * 88 / 100));
                costxt.setText("-"+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi"))-FirebaseHelper.extraTimes(this,"minkredi",88)/100)+" "+coin);
            }else if(FirebaseHelper.extraEquals(this,"userderece","Platinum")){
                dailyminlabel.setText(String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi")) * 85 / 100));
                costxt.setText("-"+String.valueOf(Integer.parseInt(getIntent().getStringExtra("minkredi"))-FirebaseHelper.extraTimes(this,"minkredi",85)/100)+" "+coin);
            }
        }

        // Hidden until a balance check passes; the error listener hides it again.
        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.INVISIBLE);

        rsv = findViewById(R.id.rsv_small);
        // "çarpan" must parse as an int and sets how many stops the slider has.
        rsv.setRangeCount(Integer.parseInt(getIntent().getStringExtra("çarpan")));

        // Slide events are ignored. The slider's touches go to RangeTouchListener below.
        RangeSliderView.OnSlideListener slideListener = new RangeSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
            }
        };
        rsv.setOnSlideListener(slideListener);
        rsv.setOnTouchListener(new RangeTouchListener());
        // bt2, bt and bt3 each send RESULT_CANCELED with an empty intent and close the screen, so
        // the caller gets no order data from them.
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        // cancel button: pressed image while held, closes the screen on release
        cl.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press swaps in the pressed image for the saved language. With a language
                // matched by none of the branches, the touch is consumed with no image change.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    if(saved.getString("shareddil","English").equals("English")){
                        cl.setImageResource(R.drawable.btn_iptal2_ing);
                    }else if(saved.getString("shareddil","English").equals("Français")){
                        cl.setImageResource(R.drawable.btn_iptal2_fra);
                    }else if(saved.getString("shareddil","English").equals("Italiano")){
                        cl.setImageResource(R.drawable.btn_iptal2_ita);
                    }else if(saved.getString("shareddil","English").equals("Deutsch")){
                        cl.setImageResource(R.drawable.btn_iptal2_alm);
                    }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                        cl.setImageResource(R.drawable.btn_iptal2_rus);
                    }else if(saved.getString("shareddil","English").equals("中文")){
                        cl.setImageResource(R.drawable.btn_iptal2_cin);
                    }else if(saved.getString("shareddil","English").equals("العربية")){
                        cl.setImageResource(R.drawable.btn_iptal2_ara);
                    }else if(saved.getString("shareddil","English").equals("Türkçe")){
                        cl.setImageResource(R.drawable.btn_iptal2_tur);
                    }else {
                        return true;
                    }

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    if(saved.getString("shareddil","English").equals("English")) {
                        cl.setImageResource(R.drawable.btn_iptal1_ing);
                    }else if(saved.getString("shareddil","English").equals("Français")){
                        cl.setImageResource(R.drawable.btn_iptal1_fra);
                    }else if(saved.getString("shareddil","English").equals("Italiano")){
                        cl.setImageResource(R.drawable.btn_iptal1_ita);
                    }else if(saved.getString("shareddil","English").equals("Deutsch")){
                        cl.setImageResource(R.drawable.btn_iptal1_alm);
                    }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                        cl.setImageResource(R.drawable.btn_iptal1_rus);
                    }else if(saved.getString("shareddil","English").equals("中文")){
                        cl.setImageResource(R.drawable.btn_iptal1_cin);
                    }else if(saved.getString("shareddil","English").equals("العربية")){
                        cl.setImageResource(R.drawable.btn_iptal1_ara);
                    }else if(saved.getString("shareddil","English").equals("Türkçe")){
                        cl.setImageResource(R.drawable.btn_iptal1_tur);
                    }
                    // finish runs on every release, whatever the language, without setResult. The
                    // caller therefore gets the activity's default result.
                    finish();
                }
                // Returning true consumes every event, so the view's own click handling never runs
                // for cl.
                return true;
            }
        });
        // confirm button: on release builds the order link and checks the user's coins before ordering
        im.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same pressed and released image swap as cl. Here an unknown language on press
                // returns false instead, and the method's final return is also false, which leaves
                // further touch handling to the button itself.
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    if(saved.getString("shareddil","English").equals("English")) {
                        im.setImageResource(R.drawable.btn_onayla2_ing);
                    }else if(saved.getString("shareddil","English").equals("Français")){
                        im.setImageResource(R.drawable.btn_onayla2_fra);
                    }else if(saved.getString("shareddil","English").equals("Italiano")){
                        im.setImageResource(R.drawable.btn_onayla2_ita);
                    }else if(saved.getString("shareddil","English").equals("Deutsch")){
                        im.setImageResource(R.drawable.btn_onayla2_alm);
                    }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                        im.setImageResource(R.drawable.btn_onayla2_rus);
                    }else if(saved.getString("shareddil","English").equals("中文")){
                        im.setImageResource(R.drawable.btn_onayla2_cin);
                    }else if(saved.getString("shareddil","English").equals("العربية")){
                        im.setImageResource(R.drawable.btn_onayla2_ara);
                    }else if(saved.getString("shareddil","English").equals("Türkçe")){
                        im.setImageResource(R.drawable.btn_onayla2_tur);
                    }else {
                        return false;
                    }

                }else if(event.getAction()==MotionEvent.ACTION_UP) {
                    if(saved.getString("shareddil","English").equals("English")) { im.setImageResource(R.drawable.btn_onayla1_ing); }
                    else if(saved.getString("shareddil","English").equals("Français")){
                        im.setImageResource(R.drawable.btn_onayla1_fra);
                    }else if(saved.getString("shareddil","English").equals("Italiano")){
                        im.setImageResource(R.drawable.btn_onayla1_ita);
                    }else if(saved.getString("shareddil","English").equals("Deutsch")){
                        im.setImageResource(R.drawable.btn_onayla1_alm);
                    }else if(saved.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                        im.setImageResource(R.drawable.btn_onayla1_rus);
                    }else if(saved.getString("shareddil","English").equals("中文")){
                        im.setImageResource(R.drawable.btn_onayla1_cin);
                    }else if(saved.getString("shareddil","English").equals("العربية")){
                        im.setImageResource(R.drawable.btn_onayla1_ara);
                    }else if(saved.getString("shareddil","English").equals("Türkçe")){
                        im.setImageResource(R.drawable.btn_onayla1_tur);
                    }
                    // Only a non-empty input goes on; an empty field shows a fixed toast and
                    // nothing else changes.
                    if(!lk.getText().toString().equals("")){
                        // Disabled before the lookup starts, and nothing here enables it again.
                        // With kur also raised below, only one order can leave this screen.
                        im.setEnabled(false);
                        // some services take a username, which is turned into a profile URL
                        if(category.equals("1")){

                            // In category "1", followers, story views and live views get the
                            // username turned into a profile URL. Likes, video views and any other
                            // service send the text as typed.
                            if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Beğeni")){
                                links=lk.getText().toString();
                            }else if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Takipçi")){
                                links="https://www.instagram.com/"+lk.getText().toString();

                            }else if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Video İzlenme")){
                                links=lk.getText().toString();
                            }else if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Hikaye İzlenme")){
                                links="https://www.instagram.com/"+lk.getText().toString();
                            }else if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Canlı Yayın İzlenme")){
                                links="https://www.instagram.com/"+lk.getText().toString();
                            }else {
                                links=lk.getText().toString();
                            }

                        } else if(category.equals("2")){

                            // In category "2", page likes get the page URL prefix. The next
                            // condition is true for every service other than "Sayfa
                            // Değerlendirme", so those send the raw text. Only "Sayfa
                            // Değerlendirme" reaches the prefixed branch at the end.
                            if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Sayfa Beğenisi")){
                                links="https://www.facebook.com/"+lk.getText().toString();
                            }else if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Video İzlenme") || !FirebaseHelper.extraEquals(siparis.this,"satilan", "Sayfa Değerlendirme")){
                                links=lk.getText().toString();
                            }else {
                                links="https://www.facebook.com/"+lk.getText().toString();
                            }

                        } else if(category.equals("3")){

                            // In category "3", only followers are turned into a profile URL;
                            // everything else is sent as typed.
                            if(FirebaseHelper.extraEquals(siparis.this,"satilan", "Takipçi")){
                                links="https://twitter.com/"+lk.getText().toString();
                            }else {
                                links=lk.getText().toString();
                            }

                        } else {
                            // Any other category value sends the input unchanged.
                            links=lk.getText().toString();
                        }

                        // Only the first release with text starts a lookup. kur is raised after
                        // this block whether or not the lookup ran, so later releases skip it.
                        if(kur==0) {

                            // A single-value listener fires once with the user's current record.
                            // It does not stay attached, so later balance changes do not start a
                            // second check.
                            ValueEventListener valueEventListener = new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // A missing record ends the check silently: no toast, and the
                                    // button stays disabled.
                                    if (dataSnapshot.exists() == true) {
                                        User user = dataSnapshot.getValue(User.class);
                                        // The balance is a long, so the int prices below are
                                        // widened for the comparisons.
                                        long cwt = user.getCoincount();

                                        // Only a user whose status is "1" may order; any other
                                        // status shows the order error message.
                                        if (user.getUserdurum().equals("1")) {

                                            // Each rank branch needs two things to pass: enough
                                            // coins for (quan3+1) units of the rank's price, and a
                                            // total from FirebaseHelper.extraTimes for "minkredi"
                                            // and (quan3+1) that is at least minkredi. The second
                                            // test is the same in every branch. A rank matched by
                                            // none of them does nothing.
                                            if(FirebaseHelper.extraEquals(siparis.this,"userderece", "Starter")){
                                                // Starter compares the balance with the extraTimes
                                                // total itself, with no discount factor, before
                                                // showing the spinner and sending the order.
                                                if ((cwt >= FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1)) && (FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1) >= Integer.parseInt(getIntent().getStringExtra("minkredi")))) {
                                                    spinKitView.setVisibility(View.VISIBLE);
                                                    submitOrder(links);
                                                } else {
                                                    Toast.makeText(siparis.this, insufficientcoins, Toast.LENGTH_LONG).show();
                                                }
                                            }else if(FirebaseHelper.extraEquals(siparis.this,"userderece", "Bronze")){
                                                // The discounted unit price is truncated before it
                                                // is multiplied. With minkredi 250 and quan3 0 the
                                                // need is 237*1 = 237, so a balance of 240 passes.
                                                // With quan3 2 it is 237*3 = 711, not 750*95/100 =
                                                // 712.
                                                if ((cwt >= (Integer.parseInt(getIntent().getStringExtra("minkredi")) * 95 / 100)*(quan3+1)) && (FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1) >= Integer.parseInt(getIntent().getStringExtra("minkredi")))) {
                                                    spinKitView.setVisibility(View.VISIBLE);
                                                    submitOrder(links);
                                                } else {
                                                    Toast.makeText(siparis.this, insufficientcoins, Toast.LENGTH_LONG).show();
                                                }
                                            }else if(FirebaseHelper.extraEquals(siparis.this,"userderece", "Silver")){
                                                // Silver uses the factor 93. With minkredi 250:
                                                // 23250/100 truncates to 232 per unit.
                                                if ((cwt >= (Integer.parseInt(getIntent().getStringExtra("minkredi")) * 93 / 100)*(quan3+1)) && (FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1) >= Integer.parseInt(getIntent().getStringExtra("minkredi")))) {
                                                    spinKitView.setVisibility(View.VISIBLE);
                                                    submitOrder(links);
                                                } else {
                                                    Toast.makeText(siparis.this, insufficientcoins, Toast.LENGTH_LONG).show();
                                                }
                                            }else if(FirebaseHelper.extraEquals(siparis.this,"userderece", "Gold")){
                                                // Gold uses the factor 88. With minkredi 250:
                                                // 22000/100 is exactly 220 per unit.
                                                if ((cwt >= (Integer.parseInt(getIntent().getStringExtra("minkredi")) * 88 / 100)*(quan3+1)) && (FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1) >= Integer.parseInt(getIntent().getStringExtra("minkredi")))) {
                                                    spinKitView.setVisibility(View.VISIBLE);
                                                    submitOrder(links);
                                                } else {
                                                    Toast.makeText(siparis.this, insufficientcoins, Toast.LENGTH_LONG).show();
                                                }
                                            }else if(FirebaseHelper.extraEquals(siparis.this,"userderece", "Platinum")){
                                                // Platinum uses the factor 85. With minkredi 250:
                                                // 21250/100 truncates to 212 per unit.
                                                if ((cwt >= (Integer.parseInt(getIntent().getStringExtra("minkredi")) * 85 / 100)*(quan3+1)) && (FirebaseHelper.extraTimes(siparis.this,"minkredi",quan3+1) >= Integer.parseInt(getIntent().getStringExtra("minkredi")))) {
                                                    spinKitView.setVisibility(View.VISIBLE);
                                                    submitOrder(links);
                                                } else {
                                                    Toast.makeText(siparis.this, insufficientcoins, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(siparis.this, errorinorder, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                }
                            };
                            // The user's record is looked up under "users" by the label held in
                            // AppController's single instance. Its fields are mapped to User,
                            // which supplies getCoincount and getUserdurum.
                            DatabaseReference mFirebaseDatabaseReference = db.getReference("users");

                            mFirebaseDatabaseReference.child(AppController.getInstance().label).addListenerForSingleValueEvent(valueEventListener);
                        }
                        kur++;

                    }else {
                        Toast.makeText(siparis.this,"Not Null!!",Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false passes every event on to the button's own handling after the
                // image swap.
                return false;
            }
        });
    }

    /**
     * Sends the order to an endpoint whose address arrives in the "url" extra, Base64-encoded
     * twice. The first decode yields UTF-8 text that is itself Base64, and the second yields the
     * address. The url argument becomes the "link" parameter, and quantity is built the same way
     * as in showOrderToast.
     */
    public final void submitOrder(String url) {

        String encodedurl=getIntent().getStringExtra("url");
        byte[] data = Base64.decode(encodedurl, Base64.DEFAULT);
        String text = new String(data, StandardCharsets.UTF_8);
        String decodedurl=new String(Base64.decode(text,Base64.DEFAULT),StandardCharsets.UTF_8);

        String URL = decodedurl;
        // Method 1 is POST in Volley, so getParams is sent as a form body. The request goes on a
        // new queue created for this call. Success is handled by OrderResponseListener, which is
        // given this activity, and failure by the inner ErrorListener.
        Volley.newRequestQueue(this).add(new StringRequest(1, URL,
                new OrderResponseListener(this),
                new ErrorListener()){

            @Override
            public final Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                String encodedapi=siparis.this.getIntent().getStringExtra("key");
                byte[] data = Base64.decode(encodedapi, Base64.DEFAULT);
                String text = new String(data, StandardCharsets.UTF_8);
                String decodedkeys=new String(Base64.decode(text,Base64.DEFAULT),StandardCharsets.UTF_8);
                params.put("key",decodedkeys);
                params.put("action","add");
                // The "service" extra is sent as passed in, without decoding or checks.
                params.put("service",siparis.this.getIntent().getStringExtra("service"));
                params.put("link",url);
                // The quantity is minadet as an int plus FirebaseHelper.extraTimes for "minadet"
                // and quan3, so with quan3 at 0 it is minadet plus that call's result.
                params.put("quantity", String.valueOf(Integer.parseInt(siparis.this.getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(siparis.this,"minadet",quan3)));
                return params;
            }

        });
    }

    // error of the order request: shows the order error message and hides the spinner
    public final class ErrorListener implements Response.ErrorListener {
        @Override
        public final void onErrorResponse(VolleyError error) {
            Toast.makeText(siparis.this,errorinorder,Toast.LENGTH_LONG).show();
            spinKitView.setVisibility(View.INVISIBLE);
        }
    }
}
