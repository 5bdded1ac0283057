package com.telsavik.view;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Negro_Transparente=0x7f080000;
        public static final int Rojo_chepa=0x7f080002;
        public static final int Transparente=0x7f080001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f05000c;
        public static final int bottom_padding_layout=0x7f050006;
        public static final int height_button=0x7f050001;
        public static final int left_margin_layout=0x7f05000b;
        public static final int left_padding_layout=0x7f050008;
        public static final int margin_button=0x7f050004;
        public static final int max_height_button=0x7f050002;
        public static final int max_width_button=0x7f050003;
        public static final int padding_layout=0x7f050005;
        public static final int right_margin_layout=0x7f05000a;
        public static final int right_padding_layout=0x7f050009;
        public static final int top_padding_layout=0x7f050007;
        public static final int width_button=0x7f050000;
    }
    public static final class drawable {
        public static final int animacion_ayuda_fade_in_left=0x7f020000;
        public static final int animacion_ayuda_fade_in_right=0x7f020001;
        public static final int animacion_ayuda_fade_out_left=0x7f020002;
        public static final int animacion_ayuda_fade_out_right=0x7f020003;
        public static final int animacion_btn_atras=0x7f020004;
        public static final int animacion_btn_informacion=0x7f020005;
        public static final int animacion_btn_play=0x7f020006;
        public static final int animacion_btn_play_rotacion=0x7f020007;
        public static final int animacion_creditos=0x7f020008;
        public static final int animacion_dialogo_salir_contenido_mostrar=0x7f020009;
        public static final int animacion_dialogo_salir_contenido_ocultar=0x7f02000a;
        public static final int animacion_dialogo_salir_mostrar=0x7f02000b;
        public static final int animacion_dialogo_salir_ocultar=0x7f02000c;
        public static final int animacion_seccion_fade_in_bottom=0x7f02000d;
        public static final int animacion_seccion_fade_in_top=0x7f02000e;
        public static final int animacion_seccion_fade_out_bottom=0x7f02000f;
        public static final int animacion_seccion_fade_out_top=0x7f020010;
        public static final int animacion_wave_buttons=0x7f020011;
        public static final int animacion_wave_scale=0x7f020012;
        public static final int ayuda1=0x7f020013;
        public static final int ayuda2=0x7f020014;
        public static final int ayuda3=0x7f020015;
        public static final int ayuda4=0x7f020016;
        public static final int btn_aceptar=0x7f020017;
        public static final int btn_adelante=0x7f020018;
        public static final int btn_alternativa=0x7f020019;
        public static final int btn_atras=0x7f02001a;
        public static final int btn_ayuda=0x7f02001b;
        public static final int btn_cancelar=0x7f02001c;
        public static final int btn_creditos=0x7f02001d;
        public static final int btn_herramienta=0x7f02001e;
        public static final int btn_menu=0x7f02001f;
        public static final int btn_play=0x7f020020;
        public static final int btn_reintentar=0x7f020021;
        public static final int btn_salir=0x7f020022;
        public static final int btn_sombra_aceptar=0x7f020023;
        public static final int btn_sombra_adelante=0x7f020024;
        public static final int btn_sombra_atras=0x7f020025;
        public static final int btn_sombra_ayuda=0x7f020026;
        public static final int btn_sombra_cancelar=0x7f020027;
        public static final int btn_sombra_creditos=0x7f020028;
        public static final int btn_sombra_herramienta=0x7f020029;
        public static final int btn_sombra_menu=0x7f02002a;
        public static final int btn_sombra_play=0x7f02002b;
        public static final int btn_sombra_reintentar=0x7f02002c;
        public static final int btn_sombra_salir=0x7f02002d;
        public static final int conoce_mas=0x7f02002e;
        public static final int creditos=0x7f02002f;
        public static final int desea_salir=0x7f020030;
        public static final int fondo2=0x7f020031;
        public static final int fondo3=0x7f020032;
        public static final int fondo5=0x7f020033;
        public static final int fondo6=0x7f020034;
        public static final int fondo_creditos=0x7f020035;
        public static final int hoja_bloqueada=0x7f020036;
        public static final int hoja_desbloqueada=0x7f020037;
        public static final int ic_launcher=0x7f020038;
        public static final int informacion_adicional=0x7f020039;
        public static final int logo=0x7f02003a;
        public static final int logoaa=0x7f02003b;
        public static final int mensaje_conteo=0x7f02003c;
        public static final int numero_1=0x7f02003d;
        public static final int numero_2=0x7f02003e;
        public static final int numero_3=0x7f02003f;
        public static final int reloj_0=0x7f020040;
        public static final int reloj_1=0x7f020041;
        public static final int reloj_10=0x7f020042;
        public static final int reloj_11=0x7f020043;
        public static final int reloj_12=0x7f020044;
        public static final int reloj_2=0x7f020045;
        public static final int reloj_3=0x7f020046;
        public static final int reloj_4=0x7f020047;
        public static final int reloj_5=0x7f020048;
        public static final int reloj_6=0x7f020049;
        public static final int reloj_7=0x7f02004a;
        public static final int reloj_8=0x7f02004b;
        public static final int reloj_9=0x7f02004c;
        public static final int respuesta_correcta=0x7f02004d;
        public static final int respuesta_incorrecta=0x7f02004e;
        public static final int seccion_1=0x7f02004f;
        public static final int seccion_2=0x7f020050;
        public static final int seccion_3=0x7f020051;
        public static final int seccion_4=0x7f020052;
        public static final int seccion_5=0x7f020053;
        public static final int seccion_bloqueada=0x7f020054;
        public static final int selector_btn_ayuda=0x7f020055;
        public static final int selector_btn_creditos=0x7f020056;
        public static final int selector_btn_play=0x7f020057;
        public static final int selector_btn_salir=0x7f020058;
        public static final int splash_screen=0x7f020059;
        public static final int tiempo_agotado=0x7f02005a;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0035;
        public static final int btnAlternativa1=0x7f0a0027;
        public static final int btnAlternativa2=0x7f0a0028;
        public static final int btnAlternativa3=0x7f0a0029;
        public static final int btnAlternativa4=0x7f0a002a;
        public static final int btnAyuda=0x7f0a0015;
        public static final int btnInfo=0x7f0a0014;
        public static final int btnNO=0x7f0a001a;
        public static final int btnPlay=0x7f0a0013;
        public static final int btnPregunta=0x7f0a0010;
        public static final int btnReintentar=0x7f0a0031;
        public static final int btnRetornar=0x7f0a000e;
        public static final int btnSI=0x7f0a0019;
        public static final int btnSalir=0x7f0a0016;
        public static final int btn_Anterior=0x7f0a0006;
        public static final int btn_Creditos=0x7f0a0008;
        public static final int btn_Siguiente=0x7f0a0007;
        public static final int btn_imagen_foto=0x7f0a0025;
        public static final int grilla=0x7f0a001c;
        public static final int imgViewAyuda=0x7f0a0000;
        public static final int imgViewConteo=0x7f0a002d;
        public static final int imgViewInformacion=0x7f0a000c;
        public static final int imgViewLayout_Mensaje=0x7f0a002f;
        public static final int imgViewLogo=0x7f0a0012;
        public static final int imgViewMensaje=0x7f0a002c;
        public static final int imgViewPregunta=0x7f0a000f;
        public static final int imgViewPreguntas=0x7f0a001b;
        public static final int imgViewReloj=0x7f0a0026;
        public static final int imgViewSeccion1=0x7f0a001e;
        public static final int imgViewSeccion2=0x7f0a001f;
        public static final int imgViewSeccion3=0x7f0a0020;
        public static final int imgViewSeccion4=0x7f0a0021;
        public static final int imgViewSeccion5=0x7f0a0022;
        public static final int imgViewSecciones=0x7f0a001d;
        public static final int imgViewSplashScreen=0x7f0a0032;
        public static final int imgViewTitulo=0x7f0a0009;
        public static final int imgView_ayuda_paso1=0x7f0a0002;
        public static final int imgView_ayuda_paso2=0x7f0a0003;
        public static final int imgView_ayuda_paso3=0x7f0a0004;
        public static final int imgView_ayuda_paso4=0x7f0a0005;
        public static final int introVideo=0x7f0a0034;
        public static final int layout_ayuda=0x7f0a0001;
        public static final int layout_botonera=0x7f0a0030;
        public static final int layout_dialogo_juego=0x7f0a0011;
        public static final int layout_dialogo_salir=0x7f0a0017;
        public static final int layout_dialogo_salir_contenido=0x7f0a0018;
        public static final int layout_inicio_conteo=0x7f0a002b;
        public static final int layout_mensaje=0x7f0a002e;
        public static final int layout_pregunta=0x7f0a0023;
        public static final int pbarLoading=0x7f0a0033;
        public static final int scrollView1=0x7f0a000a;
        public static final int txtInformacion=0x7f0a000d;
        public static final int txtTitulo=0x7f0a000b;
        public static final int txt_pregunta=0x7f0a0024;
    }
    public static final class layout {
        public static final int ayuda_activity=0x7f030000;
        public static final int creditos_activity=0x7f030001;
        public static final int informacion_pregunta_activity=0x7f030002;
        public static final int layout_grid_preguntas=0x7f030003;
        public static final int menu_juego_activity=0x7f030004;
        public static final int menu_preguntas_activity=0x7f030005;
        public static final int menu_secciones_activity=0x7f030006;
        public static final int pregunta_activity=0x7f030007;
        public static final int splash_screen_activity=0x7f030008;
        public static final int video_presentacion_activity=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int audioprincipal=0x7f040000;
        public static final int group_video=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int imgViewContentDescription=0x7f060003;
        public static final int titulo_dialogo_salir=0x7f060004;
        public static final int titulo_pregunta=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int StyleButton=0x7f070002;
    }
}
