/*
 * Declares integer command codes as compile-time constants, with no logic or state. The codes fall
 * into blocks that share a leading hex digit and a name prefix: picture 0x1000, audio 0x2000, 3D
 * 0x3000, PC settings 0x4000, CEC 0x5000, channel 0x6000, source 0x7000, system 0x8000, factory
 * 0x9000 and HDMI TX 0xA000. Service and customer init/deinit sit in the low 0x000–0x011 range.
 * Most blocks also have a CUSTOMER_BASE constant at the block start plus 0x800. Within a block the
 * declaration order often differs from the numeric order.
 */
package com.selnelor.android.tvapi.constant;

/**
 * Declared abstract, so it cannot be built with new but can be subclassed, and subclasses inherit
 * every constant unqualified. Each field is a static final int with a constant initializer, so
 * Java inlines the value into every class that reads it at compile time. Changing a number
 * therefore only takes effect in callers after they are recompiled.
 */
public abstract class EnumSystemCmd
{

    /**
     * INIT and DEINIT take 0x000 and 0x001, below every block base. The customer pair declared
     * further down at 0x010 and 0x011 is the only other use of this low range.
     */
    public static final int CMD_SERVICE_INIT = 0x000;
    public static final int CMD_SERVICE_DEINIT = 0x001;


    /**
     * 0x2800 is the audio block start 0x2000 plus 0x800. The highest standard audio code declared
     * here is 0x2041, so everything from 0x2042 up to 0x27FF is still undeclared below this base.
     */
    public static final int CMD_AUDIO_CUSTOMER_BASE = 0x2800;

    /**
     * In this first audio run, 0x2000 to 0x200F, each setter is even and its getter is the next
     * value. For example, SETMUTE 0x200E pairs with GETMUTE 0x200F.
     */
    public static final int CMD_AUDIO_SETSOUNDMODE = 0x2000;
    public static final int CMD_AUDIO_GETSOUNDMODE = 0x2001;
    public static final int CMD_AUDIO_SETHANGMODE = 0x2002;
    public static final int CMD_AUDIO_GETHANGMODE = 0x2003;
    public static final int CMD_AUDIO_SETINPUTVOLUME = 0x2004;
    public static final int CMD_AUDIO_GETINPUTVOLUME = 0x2005;
    public static final int CMD_AUDIO_SETVOLUME = 0x2006;
    public static final int CMD_AUDIO_GETVOLUME = 0x2007;
    public static final int CMD_AUDIO_SETSTEREOMODE = 0x2008;
    public static final int CMD_AUDIO_GETSTEREOMODE = 0x2009;
    public static final int CMD_AUDIO_SETAVSYNC = 0x200A;
    public static final int CMD_AUDIO_GETAVSYNC = 0x200B;
    public static final int CMD_AUDIO_SETSPEAKEROUTPUT = 0x200C;
    public static final int CMD_AUDIO_GETSPEAKEROUTPUT = 0x200D;
    public static final int CMD_AUDIO_SETMUTE = 0x200E;
    public static final int CMD_AUDIO_GETMUTE = 0x200F;
    /**
     * Numbering jumps from 0x200F to 0x2018 here. 0x2010 and 0x2011 are never declared, and 0x2012
     * to 0x2017 are declared further down the block. Scan the whole audio group before choosing a
     * new value, because reading only nearby lines can hide a collision.
     */
    public static final int CMD_AUDIO_SETARCMODE = 0x2018;
    public static final int CMD_AUDIO_GETARCMODE = 0x2019;
    /**
     * GETARCSUPPORTED 0x201A has no setter, so the pairs after it start on odd values:
     * SETARCENABLE is 0x201B and its getter is 0x201C.
     */
    public static final int CMD_AUDIO_GETARCSUPPORTED = 0x201A;
    public static final int CMD_AUDIO_SETARCENABLE = 0x201B;
    public static final int CMD_AUDIO_GETARCENABLE = 0x201C;
    /**
     * SETARCVOLUME 0x201D is the only ARC volume code. It has no getter, so the subwoofer pairs
     * that follow return to an even-setter pattern starting at 0x201E.
     */
    public static final int CMD_AUDIO_SETARCVOLUME = 0x201D;

    /**
     * The run from 0x201E to 0x202D is contiguous, and in each set/get pair the getter is the
     * setter plus one. For example, SETAVCATTR 0x202C pairs with GETAVCATTR 0x202D.
     */
    public static final int CMD_AUDIO_SETSUBWOOFERENABLE = 0x201E;
    public static final int CMD_AUDIO_GETSUBWOOFERENABLE = 0x201F;
    public static final int CMD_AUDIO_SETSUBWOOFERVOL = 0x2020;
    public static final int CMD_AUDIO_GETSUBWOOFERVOL = 0x2021;
    public static final int CMD_AUDIO_SETPRESCALE = 0x2022;
    public static final int CMD_AUDIO_GETPRESCALE = 0x2023;
    public static final int CMD_AUDIO_SETAMPMUTE = 0x2024;
    public static final int CMD_AUDIO_GETAMPMUTE = 0x2025;
    public static final int CMD_AUDIO_SETEFFECTPARAMETER = 0x2026;
    public static final int CMD_AUDIO_GETEFFECTPARAMETER = 0x2027;
    public static final int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER = 0x2028;
    public static final int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER = 0x2029;
    public static final int CMD_AUDIO_SETAUDIODEV = 0x202A;
    public static final int CMD_AUDIO_GETAUDIODEV = 0x202B;
    public static final int CMD_AUDIO_SETAVCATTR = 0x202C;
    public static final int CMD_AUDIO_GETAVCATTR = 0x202D;

    /**
     * These six values fill the 0x2012–0x2017 range skipped above, declared from highest to lowest
     * pair. Within each pair the setter is still even and the getter is the setter plus one, e.g.
     * SETSPDIFENABLE 0x2012 and GETSPDIFENABLE 0x2013.
     */
    public static final int CMD_AUDIO_SETDOLBYMODE = 0x2016;
    public static final int CMD_AUDIO_GETDOLBYMODE = 0x2017;
    public static final int CMD_AUDIO_SETSPDIFMODE = 0x2014;
    public static final int CMD_AUDIO_GETSPDIFMODE = 0x2015;
    public static final int CMD_AUDIO_SETSPDIFENABLE = 0x2012;
    public static final int CMD_AUDIO_GETSPDIFENABLE = 0x2013;
    /**
     * 0x2040 is declared ahead of 0x203D–0x203F, and nothing in 0x202E–0x203C is declared anywhere
     * in the audio block.
     */
    public static final int CMD_AUDIO_GETAUDIOSTREAMINFO = 0x2040;
    public static final int CMD_AUDIO_GETTRACKINFO = 0x203D;
    public static final int CMD_AUDIO_GETTRACKATTR = 0x203E;
    public static final int CMD_AUDIO_GETTRACKPRESCALE = 0x203F;
    /**
     * 0x2041 is the highest audio value in the class, and this setter has no matching getter.
     */
    public static final int CMD_AUDIO_SETUSRAUDIOMUTE = 0x2041;


    /**
     * CEC base 0x5800 is 0x5000 plus 0x800. The CEC codes run contiguously from 0x5000 to 0x5009.
     * Unlike the audio block, the getter GETUISTATUS takes the block's first value, and its setter
     * follows at 0x5001.
     */
    public static final int CMD_CEC_CUSTOMER_BASE = 0x5800;
    public static final int CMD_CEC_GETUISTATUS = 0x5000;
    public static final int CMD_CEC_SETUISTATUS = 0x5001;
    public static final int CMD_CEC_SETUICOMMAND = 0x5002;
    public static final int CMD_CEC_DEBUG = 0x5003;
    public static final int CMD_CEC_GETDEVLIST = 0x5004;
    public static final int CMD_CEC_REQUESTMENU = 0x5005;
    public static final int CMD_CEC_SELECTDEVICE = 0x5006;
    public static final int CMD_CEC_SETMENULAG = 0x5007;
    public static final int CMD_CEC_BROADVENDORID = 0x5008;
    public static final int CMD_CEC_SENDCECCMD = 0x5009;

    /**
     * Channel base 0x6800 is 0x6000 plus 0x800. The 51 channel codes below run from 0x6000 to
     * 0x6032 with no gap, in both declaration and numeric order, so the next free standard value
     * is 0x6033.
     */
    public static final int CMD_CHANNEL_CUSTOMER_BASE = 0x6800;
    public static final int CMD_CHANNEL_GETMAXTUNERFREQ = 0x6000;
    public static final int CMD_CHANNEL_GETMINTUNERFREQ = 0x6001;
    public static final int CMD_CHANNEL_AUTOSCANBYFULLBAND = 0x6002;
    public static final int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND = 0x6003;
    public static final int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND = 0x6004;
    public static final int CMD_CHANNEL_MANUALSCANBYFULLBAND = 0x6005;
    public static final int CMD_CHANNEL_PAUSESCAN = 0x6006;
    public static final int CMD_CHANNEL_RESUMESCAN = 0x6007;
    public static final int CMD_CHANNEL_GETSCANSTATUS = 0x6008;
    public static final int CMD_CHANNEL_GETCURRENTFREQ = 0x6009;
    /**
     * The single-action codes here and below (end manual scan 0x600A, exit 0x600B, fine tune
     * 0x600C) move the set/get pairs onto odd setters. For example, SETAFT is 0x600D and GETAFT is
     * 0x600E.
     */
    public static final int CMD_CHANNEL_ENDMANNUALSCAN = 0x600A;
    public static final int CMD_CHANNEL_EXITSCAN = 0x600B;
    public static final int CMD_CHANNEL_FINETUNE = 0x600C;
    public static final int CMD_CHANNEL_SETAFT = 0x600D;
    public static final int CMD_CHANNEL_GETAFT = 0x600E;
    public static final int CMD_CHANNEL_GETPROGLIST = 0x600F;
    public static final int CMD_CHANNEL_GETCURPROGNUMBER = 0x6010;
    public static final int CMD_CHANNEL_GETPROGIINFO = 0x6011;
    public static final int CMD_CHANNEL_GETAVAILPROGCOUNT = 0x6012;
    public static final int CMD_CHANNEL_SETCHNSWITCHMODE = 0x6013;
    public static final int CMD_CHANNEL_GETCHNSWITCHMODE = 0x6014;
    public static final int CMD_CHANNEL_SELECTPROG = 0x6015;
    public static final int CMD_CHANNEL_SELECTPROGDEFAULT = 0x6016;
    public static final int CMD_CHANNEL_PROGRETURN = 0x6017;
    public static final int CMD_CHANNEL_PROGUP = 0x6018;
    public static final int CMD_CHANNEL_PROGDOWN = 0x6019;
    public static final int CMD_CHANNEL_SETCOLORSYSTEM = 0x601A;
    public static final int CMD_CHANNEL_GETCOLORSYSTEM = 0x601B;
    public static final int CMD_CHANNEL_SETAUDIOSYSTEM = 0x601C;
    public static final int CMD_CHANNEL_GETAUDIOSYSTEM = 0x601D;
    public static final int CMD_CHANNEL_SETMTSMODE = 0x601E;
    public static final int CMD_CHANNEL_GETMTSMODE = 0x601F;
    /**
     * GETMTSMODELIST 0x6020 and SETFREQ 0x6021 are unpaired, so the volume-offset pair that
     * follows starts on an odd setter (0x6023) with its getter at 0x6024.
     */
    public static final int CMD_CHANNEL_GETMTSMODELIST = 0x6020;
    public static final int CMD_CHANNEL_SETFREQ = 0x6021;
    public static final int CMD_CHANNEL_GETCURBAND = 0x6022;
    public static final int CMD_CHANNEL_SETVOLOFFSET = 0x6023;
    public static final int CMD_CHANNEL_GETVOLOFFSET = 0x6024;
    public static final int CMD_CHANNEL_FAVORITE = 0x6025;
    public static final int CMD_CHANNEL_DELETE = 0x6026;
    public static final int CMD_CHANNEL_SKIP = 0x6027;
    public static final int CMD_CHANNEL_SETLOCK = 0x6028;
    public static final int CMD_CHANNEL_GETLOCK = 0x6029;
    public static final int CMD_CHANNEL_RENAME = 0x602A;
    public static final int CMD_CHANNEL_SWAP = 0x602B;
    public static final int CMD_CHANNEL_CLEARALL = 0x602C;
    public static final int CMD_CHANNEL_SETTUNERMODE = 0x602D;
    public static final int CMD_CHANNEL_GETTUNERMODE = 0x602E;
    public static final int CMD_CHANNEL_GETFAVORITECOUNT = 0x602F;
    public static final int CMD_CHANNEL_GETSELFAVORITEINFO = 0x6030;
    public static final int CMD_CHANNEL_GETUNSKIPCOUNT = 0x6031;
    public static final int CMD_CHANNEL_GETUNSKIPINFO = 0x6032;

    /**
     * PC settings base 0x4800 is 0x4000 plus 0x800. AUTOADJUST takes 0x4000 alone, so every setter
     * in 0x4001–0x4008 is odd and its getter is the next even value.
     */
    public static final int CMD_PCSETTING_CUSTOMER_BASE = 0x4800;
    public static final int CMD_PCSETTING_PCAUTOADJUST = 0x4000;
    public static final int CMD_PCSETTING_SETHPOSITION = 0x4001;
    public static final int CMD_PCSETTING_GETHPOSITION = 0x4002;
    public static final int CMD_PCSETTING_SETVPOSITION = 0x4003;
    public static final int CMD_PCSETTING_GETVPOSITION = 0x4004;
    public static final int CMD_PCSETTING_SETCLOCK = 0x4005;
    public static final int CMD_PCSETTING_GETCLOCK = 0x4006;
    public static final int CMD_PCSETTING_SETPHASE = 0x4007;
    public static final int CMD_PCSETTING_GETPHASE = 0x4008;

    /**
     * Picture base 0x1800 is 0x1000 plus 0x800. The picture codes span 0x1000 to 0x1073 and are
     * declared out of numeric order in several places.
     */
    public static final int CMD_PICTURE_CUSTOMER_BASE = 0x1800;
    public static final int CMD_PICTURE_SETPICTUREMODE = 0x1000;
    public static final int CMD_PICTURE_GETPICTUREMODE = 0x1001;
    public static final int CMD_PICTURE_SETBRIGHTNESS = 0x1002;
    public static final int CMD_PICTURE_GETBRIGHTNESS = 0x1003;
    public static final int CMD_PICTURE_SETCONTRAST = 0x1004;
    public static final int CMD_PICTURE_GETCONTRAST = 0x1005;
    public static final int CMD_PICTURE_SETSATURATION = 0x1006;
    public static final int CMD_PICTURE_GETSATURATION = 0x1007;
    public static final int CMD_PICTURE_SETSHARPNESS = 0x1008;
    public static final int CMD_PICTURE_GETSHARPNESS = 0x1009;
    public static final int CMD_PICTURE_SETHUE = 0x100A;
    public static final int CMD_PICTURE_GETHUE = 0x100B;
    public static final int CMD_PICTURE_SETBACKLIGHT = 0x100C;
    public static final int CMD_PICTURE_GETBACKLIGHT = 0x100D;
    public static final int CMD_PICTURE_SETBACKLIGHTENABLE = 0x100E;
    public static final int CMD_PICTURE_GETBACKLIGHTENABLE = 0x100F;
    public static final int CMD_PICTURE_SETCOLORTEMP = 0x1010;
    public static final int CMD_PICTURE_GETCOLORTEMP = 0x1011;
    public static final int CMD_PICTURE_SETCOLORTEMPDATA = 0x1012;
    public static final int CMD_PICTURE_GETCOLORTEMPDATA = 0x1013;
    public static final int CMD_PICTURE_SETCOLORSYSTEM = 0x1014;
    public static final int CMD_PICTURE_GETCOLORSYSTEM = 0x1015;
    public static final int CMD_PICTURE_SETCOLORGAIN = 0x1016;
    public static final int CMD_PICTURE_GETCOLORGAIN = 0x1017;
    public static final int CMD_PICTURE_SETFILMMODE = 0x1018;
    public static final int CMD_PICTURE_GETFILMMODE = 0x1019;
    public static final int CMD_PICTURE_SETDEBLOCKING = 0x101A;
    public static final int CMD_PICTURE_GETDEBLOCKING = 0x101B;
    public static final int CMD_PICTURE_SETDERINGING = 0x101C;
    public static final int CMD_PICTURE_GETDERINGING = 0x101D;
    public static final int CMD_PICTURE_SETFLESHTONE = 0x101E;
    public static final int CMD_PICTURE_GETFLESHTONE = 0x101F;
    public static final int CMD_PICTURE_SETNR = 0x1020;
    public static final int CMD_PICTURE_GETNR = 0x1021;
    /**
     * Numbering skips from GETNR 0x1021 to 0x1024, so 0x1022 and 0x1023 are not declared in the
     * picture block.
     */
    public static final int CMD_PICTURE_SETMEMCLEVEL = 0x1024;
    public static final int CMD_PICTURE_GETMEMCLEVEL = 0x1025;
    public static final int CMD_PICTURE_SETDCIENABLE = 0x1026;
    public static final int CMD_PICTURE_GETDCIENABLE = 0x1027;
    public static final int CMD_PICTURE_SETDYNAMICBLENABLE = 0x1028;
    public static final int CMD_PICTURE_GETDYNAMICBLENABLE = 0x1029;
    public static final int CMD_PICTURE_SETBLEXTENDENABLE = 0x102A;
    public static final int CMD_PICTURE_GETBLEXTENDENABLE = 0x102B;
    /**
     * The game-mode pair 0x1030/0x1031 is declared before the demo and overscan pairs
     * 0x102C–0x102F. Numeric order resumes with SETPCMODE at 0x1032.
     */
    public static final int CMD_PICTURE_SETGAMEMODEENABLE = 0x1030;
    public static final int CMD_PICTURE_GETGAMEMODEENABLE = 0x1031;
    public static final int CMD_PICTURE_SETDEMOMODE = 0x102C;
    public static final int CMD_PICTURE_GETDEMOMODE = 0x102D;
    public static final int CMD_PICTURE_SETOVERSCANENABLE = 0x102E;
    public static final int CMD_PICTURE_GETOVERSCANENABLE = 0x102F;
    public static final int CMD_PICTURE_SETPCMODE = 0x1032;
    public static final int CMD_PICTURE_GETPCMODE = 0x1033;

    public static final int CMD_PICTURE_SETASPECT = 0x1034;
    public static final int CMD_PICTURE_GETASPECT = 0x1035;

    /**
     * GETAVAILASPECT 0x1036 has no setter, so from SETFREEZE 0x1037 onward the setters are odd,
     * e.g. SETHDMICOLORRANGE 0x1039 and its getter 0x103A.
     */
    public static final int CMD_PICTURE_GETAVAILASPECT = 0x1036;
    public static final int CMD_PICTURE_SETFREEZE = 0x1037;
    public static final int CMD_PICTURE_GETFREEZE = 0x1038;
    public static final int CMD_PICTURE_SETHDMICOLORRANGE = 0x1039;
    public static final int CMD_PICTURE_GETHDMICOLORRANGE = 0x103A;
    public static final int CMD_PICTURE_GETLSADCCHANNELVALUE= 0x103B;
    public static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM = 0x103C;


    /**
     * The pair 0x103F/0x1040 comes before 0x103E and 0x103D, which are listed in descending order.
     * All four values from 0x103D to 0x1040 are distinct.
     */
    public static final int CMD_PICTURE_SETMATRIXBACKLIGHT = 0x103F;
    public static final int CMD_PICTURE_GETMATRIXBACKLIGHT = 0x1040;
    public static final int CMD_PICTURE_GETAVRBRIGHTNESS = 0x103E;
    public static final int CMD_PICTURE_GETPIXNUMDISTR = 0x103D;
    public static final int CMD_PICTURE_SETSRLEVEL = 0x1041;
    public static final int CMD_PICTURE_GETSRLEVEL = 0x1042;
    public static final int CMD_PICTURE_SETSCOPE = 0x1043;
    public static final int CMD_PICTURE_GETSCOPE = 0x1044;
    public static final int CMD_PICTURE_SETHDRFIXMODE = 0x1045;
    public static final int CMD_PICTURE_GETHDRFIXMODE = 0x1046;
    public static final int CMD_PICTURE_GETHDRINFO = 0x1047;
    public static final int CMD_PICTURE_GETHDRTYPE = 0x1048;
    public static final int CMD_PICTURE_SETHDRENABLE = 0x1049;
    public static final int CMD_PICTURE_GETHDRENABLE = 0x104A;
    /**
     * SETCAPTUREEN 0x104B, SETCAPTURE 0x104C and SETPIXELPICTURE 0x104D are setters with no
     * getters, so SETPQMODULE lands on 0x104E.
     */
    public static final int CMD_PICTURE_SETCAPTUREEN = 0x104B;
    public static final int CMD_PICTURE_SETCAPTURE = 0x104C;
    public static final int CMD_PICTURE_SETPIXELPICTURE = 0x104D;

    public static final int CMD_PICTURE_SETPQMODULE = 0x104E;
    public static final int CMD_PICTURE_GETPQMODULE = 0x104F;
    public static final int CMD_PICTURE_GETREALCLRSYS = 0x1050;
    public static final int CMD_PICTURE_GETDIMSTRENGTHINFO = 0x1051;
    public static final int CMD_PICTURE_SETDIMSTRENGTHLEVEL = 0x1052;
    public static final int CMD_PICTURE_GETDIMSTRENGTHLEVEL = 0x1053;
    public static final int CMD_PICTURE_SETLOCALDIMMINGENABLE = 0x1054;
    public static final int CMD_PICTURE_GETLOCALDIMMINGENABLE = 0x1055;
    public static final int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE = 0x1056;
    public static final int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE = 0x1057;
    public static final int CMD_PICTURE_GETLOCALDIMMINGDATA = 0x1058;
    /**
     * 0x105A is declared before 0x1059. Both are single commands, and the MEMC delay pair
     * continues from 0x105B.
     */
    public static final int CMD_PICTURE_GETPIXELRGBINFO = 0x105A;
    public static final int CMD_PICTURE_SETINPUTCSCTYPE = 0x1059;
    public static final int CMD_PICTURE_SETMEMCDELAY = 0x105B;
    public static final int CMD_PICTURE_GETMEMCDELAY = 0x105C;
    public static final int CMD_PICTURE_SETAMBILIGHT = 0x105D;
    public static final int CMD_PICTURE_GETAMBILIGHT = 0x105E;
    public static final int CMD_PICTURE_GETREGIONAVRRGB = 0x105F;
    public static final int CMD_PICTURE_SETDISPLAYOFFSET = 0x1060;
    public static final int CMD_PICTURE_GETMICRODIMDATA = 0x1061;
    public static final int CMD_PICTURE_SETWSSENABLE = 0x1062;
    public static final int CMD_PICTURE_GETWSSENABLE = 0x1063;
    /**
     * Here the getter 0x1065 is declared before the setter 0x1064, but the values still follow the
     * getter-equals-setter-plus-one rule.
     */
    public static final int CMD_PICTURE_GETEUROPEAMBILIGHT = 0x1065;
    public static final int CMD_PICTURE_SETEUROPEAMBILIGHT = 0x1064;
    public static final int CMD_PICTURE_GETEUROPEREGIONAVRRGB = 0x1066;
    public static final int CMD_PICTURE_SETODENABLE = 0x1067;
    public static final int CMD_PICTURE_GETODENABLE = 0x1068;
    /**
     * The values are hex, so the step from 0x1069 to 0x1070 leaves 0x106A–0x106F undeclared.
     */
    public static final int CMD_PICTURE_GETHISTGRAM = 0x1069;
    public static final int CMD_PICTURE_GETDCIHEBSCURVE = 0x1070;
    public static final int CMD_PICTURE_GETDYNAMICVURVEDATA = 0x1071;
    /**
     * In this pair the setter is 0x1073 and the getter is 0x1072, so the getter is one below its
     * setter. A getter derived as setter plus one would give 0x1074, which is not declared.
     */
    public static final int CMD_PICTURE_SETUSECUSTOMGAMMA = 0x1073;
    public static final int CMD_PICTURE_GETUSECUSTOMGAMMA = 0x1072;

    /**
     * Source base 0x7800 is 0x7000 plus 0x800. The source codes run from 0x7000 to 0x702A, and
     * 0x7027 is the only value in that range left undeclared.
     */
    public static final int CMD_SOURCE_CUSTOMER_BASE = 0x7800;
    public static final int CMD_SOURCE_SELECTSOURCE = 0x7000;
    public static final int CMD_SOURCE_DESELECTSOURCE = 0x7001;
    public static final int CMD_SOURCE_GETCURSOURCEID = 0x7002;
    public static final int CMD_SOURCE_SETWINDOWRECT = 0x7003;
    public static final int CMD_SOURCE_GETWINDOWRECT = 0x7004;
    public static final int CMD_SOURCE_GETSELECTSOURCEID = 0x7005;
    public static final int CMD_SOURCE_SETBOOTSOURCE = 0x7006;
    public static final int CMD_SOURCE_GETBOOTSOURCE = 0x7007;
    /**
     * GETAVAILSOURCELIST 0x7009 is declared before GETSOURCELIST 0x7008. Both are getters without
     * setters, and the names match their values only as listed.
     */
    public static final int CMD_SOURCE_GETAVAILSOURCELIST = 0x7009;
    public static final int CMD_SOURCE_GETSOURCELIST = 0x7008;
    public static final int CMD_SOURCE_GETTIMMINGINFO = 0x700A;
    public static final int CMD_SOURCE_GETSIGNALSTATUS = 0x700B;
    public static final int CMD_SOURCE_GETDVIMODE = 0x700C;
    public static final int CMD_SOURCE_SETDUALDISPLAY = 0x700D;
    public static final int CMD_SOURCE_SETDISPLAYONLEFT = 0x700E;
    public static final int CMD_SOURCE_SETFOCUSWINDOW = 0x700F;
    /**
     * The teletext and closed-caption codes use paired names in several styles: SHOW/IS...VISIBLE
     * as well as SET/GET. Their values are consecutive regardless, e.g. SHOWCC 0x7019 and
     * ISCCVISIBLE 0x701A.
     */
    public static final int CMD_SOURCE_SHOWTELETEXT = 0x7010;
    public static final int CMD_SOURCE_ISTELETEXTVISIBLE = 0x7011;
    public static final int CMD_SOURCE_SETTELETEXTCOMMAND = 0x7012;
    public static final int CMD_SOURCE_SETTELETEXTSURFACE = 0x7013;
    public static final int CMD_SOURCE_GETTELETEXTCURRENT = 0x7014;
    public static final int CMD_SOURCE_GETTELETEXTLIST = 0x7015;
    public static final int CMD_SOURCE_GETCURTTXAVAILABLE = 0x7016;
    public static final int CMD_SOURCE_SETENABLECC = 0x7017;
    public static final int CMD_SOURCE_GETENABLECC = 0x7018;
    public static final int CMD_SOURCE_SHOWCC = 0x7019;
    public static final int CMD_SOURCE_ISCCVISIBLE = 0x701A;
    public static final int CMD_SOURCE_SETCCCHANNEL = 0x701B;
    public static final int CMD_SOURCE_GETCCCHANNEL= 0x701C;
    public static final int CMD_SOURCE_SETCCSURFACE = 0x701D;
    public static final int CMD_SOURCE_GETCCVCHIP = 0x701E;
    public static final int CMD_SOURCE_GETGRAPHICMODE = 0x701F;
    public static final int CMD_SOURCE_GETMHLSTATUS = 0x7020;
    public static final int CMD_SOURCE_GETMHLINUSE = 0x7021;
    public static final int CMD_SOURCE_SENDRCPKEY = 0x7022;
    public static final int CMD_SOURCE_GETVIDEODEFINITION = 0x7023;
    public static final int CMD_SOURCE_GETMHLSIGNALSTATUS = 0x7024;
    public static final int CMD_SOURCE_GETMHLCBUSSTATUS = 0x7025;
    /**
     * GETWINHANDLE 0x7026 is followed by SETTTXLANGUAGE 0x7028, so 0x7027 is not used in this
     * class.
     */
    public static final int CMD_SOURCE_GETWINHANDLE = 0x7026;
    public static final int CMD_SOURCE_SETTTXLANGUAGE = 0x7028;
    public static final int CMD_SOURCE_GETTTXLANGUAGE = 0x7029;
    /**
     * 0x702A is the highest source code declared, so new standard source values would start at
     * 0x702B.
     */
    public static final int CMD_SOURCE_SHOWSUBTITLE = 0x702A;

    /**
     * System base 0x8800 is 0x8000 plus 0x800. System codes span 0x8000 to 0x8030, with two values
     * declared well after their numeric neighbours.
     */
    public static final int CMD_SYSTEM_CUSTOMER_BASE = 0x8800;
    public static final int CMD_SYSTEM_RESTOREDEFAULT = 0x8000;
    public static final int CMD_SYSTEM_SETSCREENBLUE = 0x8001;
    public static final int CMD_SYSTEM_GETSCREENBLUE = 0x8002;
    public static final int CMD_SYSTEM_SHUTDOWN = 0x8003;
    public static final int CMD_SYSTEM_SUSPEND = 0x8004;
    public static final int CMD_SYSTEM_RESUME = 0x8005;
    public static final int CMD_SYSTEM_SETPOWERONPANEL = 0x8006;
    public static final int CMD_SYSTEM_GETPOWERONPANEL = 0x8007;
    public static final int CMD_SYSTEM_SETLSADCKEY = 0x8008;
    public static final int CMD_SYSTEM_GETLSADCKEY = 0x8009;
    public static final int CMD_SYSTEM_GETBOOTVERSION = 0x800A;
    /**
     * 0x800B is followed by 0x800D here. 0x800C is declared at the end of the system block as
     * SETRESUMETIMER.
     */
    public static final int CMD_SYSTEM_SETPANELFIXOUTRATE = 0x800B;
    public static final int CMD_SYSTEM_SETHDMIEDIDTYPE = 0x800D;
    public static final int CMD_SYSTEM_GETHDMIEDIDTYPE = 0x800E;
    public static final int CMD_SYSTEM_SETCOUNTRY = 0x800F;
    public static final int CMD_SYSTEM_GETCOUNTRY = 0x8010;
    public static final int CMD_SYSTEM_GETWAKEUP = 0x8011;
    /**
     * The lock codes start at 0x8013 because 0x8012 (GETCURRENTLOCK) is declared a few lines
     * further down.
     */
    public static final int CMD_SYSTEM_SETLOCKENABLE = 0x8013;

    public static final int CMD_SYSTEM_GETLOCKENABLE = 0x8014;

    public static final int CMD_SYSTEM_SETLOCKPWD = 0x8015;

    public static final int CMD_SYSTEM_GETLOCKPWD = 0x8016;

    public static final int CMD_SYSTEM_GETCURRENTLOCK = 0x8012;

    public static final int CMD_SYSTEM_SETLOCKSRCENABLE = 0x8017;
    public static final int CMD_SYSTEM_GETLOCKSRCENABLE = 0x8018;

    public static final int CMD_SYSTEM_SETLOCKPARENT = 0x8019;
    /**
     * The lower-case hex digits here and below read the same as upper case: 0x801a equals 0x801A.
     */
    public static final int CMD_SYSTEM_GETLOCKPARENT = 0x801a;


    public static final int CMD_SYSTEM_SETLOCKPARENTUNRATING = 0x801b;
    public static final int CMD_SYSTEM_GETLOCKPARENTUNRATING = 0x801c;

    public static final int CMD_SYSTEM_RESTOREPIC = 0x801d;
    public static final int CMD_SYSTEM_RESTOREAUD = 0x801e;

    public static final int CMD_SYSTEM_RESTORESYS = 0x801F;

    public static final int CMD_SYSTEM_SETEEPROMDATA = 0x8020;
    public static final int CMD_SYSTEM_GETEEPROMDATA = 0x8021;

    /**
     * The getter 0x8023 is declared before its setter 0x8022. As usual, the getter is the setter
     * plus one.
     */
    public static final int CMD_SYSTEM_GETAPSTANDBY = 0x8023;
    public static final int CMD_SYSTEM_SETAPSTANDBY = 0x8022;

    /**
     * SETPRINTLEVEL 0x8024 and GETCHIPCAP 0x8025 are single codes. Because of them,
     * GETWAKEUPENABLE takes 0x8026 and its setter takes the higher value 0x8027.
     */
    public static final int CMD_SYSTEM_SETPRINTLEVEL = 0x8024;

    public static final int CMD_SYSTEM_GETCHIPCAP = 0x8025;

    public static final int CMD_SYSTEM_GETWAKEUPENABLE = 0x8026;

    public static final int CMD_SYSTEM_SETWAKEUPENABLE = 0x8027;
    public static final int CMD_SYSTEM_SETNOSIGNALSUSPEND = 0x8028;
    public static final int CMD_SYSTEM_SETHDMIRXHPD = 0x8029;

    /**
     * 0x8030 is hex 48 and the previous value 0x8029 is 41, so 0x802A–0x802F are undeclared in the
     * system block.
     */
    public static final int CMD_SYSTEM_SETHDMIRXTERMDELAY = 0x8030;

    /**
     * This is the 0x800C value skipped near the start of the system block.
     */
    public static final int CMD_SYSTEM_SETRESUMETIMER = 0x800C;

    /**
     * 0xF100 does not follow the block-plus-0x800 pattern used by the other bases. It is 0x100
     * past 0xF000, and no standard 0xF000-range codes are declared in this class.
     */
    public static final int CMD_EXTRA_CUSTOMER_BASE = 0xF100;
    /**
     * 3D base 0x3800 is 0x3000 plus 0x800. The 3D codes 0x3000 to 0x300a form five set/get pairs
     * with even setters, followed by the single getter GET3DSTATUS.
     */
    public static final int CMD_3D_CUSTOMER_BASE = 0x3800;


    public static final int CMD_3D_SET3DMODE = 0x3000;
    public static final int CMD_3D_GET3DMODE = 0x3001;
    public static final int CMD_3D_SETSWITCHLR = 0x3002;
    public static final int CMD_3D_GETSWITCHLR = 0x3003;
    public static final int CMD_3D_SETDEPTH = 0x3004;
    public static final int CMD_3D_GETDEPTH = 0x3005;
    public static final int CMD_3D_SETVIEW = 0x3006;
    public static final int CMD_3D_GETVIEW = 0x3007;
    public static final int CMD_3D_SET3DTO2D = 0x3008;
    public static final int CMD_3D_GET3DTO2D = 0x3009;
    public static final int CMD_3D_GET3DSTATUS = 0x300a;

    /**
     * The customer init/deinit pair uses 0x010 and 0x011, sixteen above the service pair at
     * 0x000/0x001.
     */
    public static final int CMD_CUSTOMER_INIT = 0x010;
    public static final int CMD_CUSTOMER_DEINIT = 0x011;

    /**
     * Factory base 0x9800 is 0x9000 plus 0x800. The factory codes span 0x9000 to 0x90a5, the
     * largest standard range in the class.
     */
    public static final int CMD_FACTORY_CUSTOMER_BASE =0x9800;

    /**
     * AUTOCALIBRATION takes 0x9000 alone, so the pairs that follow start on odd setters:
     * SETADCGAINOFFSET is 0x9001 and its getter is 0x9002.
     */
    public static final int CMD_FACTORY_AUTOCALIBRATION = 0x9000;

    public static final int CMD_FACTORY_SETADCGAINOFFSET =0x9001;
    public static final int CMD_FACTORY_GETADCGAINOFFSET =0x9002;

    public static final int CMD_FACTORY_SETCOLORTEMP =0x9003;
    public static final int CMD_FACTORY_GETCOLORTEMP =0x9004;

    public static final int CMD_FACTORY_SETNLAPOINT =0x9005;
    public static final int CMD_FACTORY_GETNLAPOINT =0x9006;

    public static final int CMD_FACTORY_SETOVERSCAN =0x9007;
    public static final int CMD_FACTORY_GETOVERSCAN =0x9008;

    public static final int CMD_FACTORY_SETLVDSENABLE =0x9009;
    public static final int CMD_FACTORY_GETLVDSENABLE =0x900a;
    public static final int CMD_FACTORY_SETLVDSSPREADENABLE =0x900b;
    public static final int CMD_FACTORY_GETLVDSSPREADENABLE =0x900c;
    public static final int CMD_FACTORY_SETLVDSSPREADRATIO =0x900d;
    public static final int CMD_FACTORY_GETLVDSSPREADRATIO =0x900e;
    public static final int CMD_FACTORY_SETLVDSSPREADFREQ =0x900f;
    public static final int CMD_FACTORY_GETLVDSSPREADFREQ =0x9010;
    public static final int CMD_FACTORY_SETLVDSDRVCURRENT =0x9011;
    public static final int CMD_FACTORY_GETLVDSDRVCURRENT =0x9012;
    public static final int CMD_FACTORY_SETLVDSCOMVOLTAGE =0x9013;
    public static final int CMD_FACTORY_GETLVDSCOMVOLTAGE =0x9014;


    public static final int CMD_FACTORY_SETDDRSPREADENABLE =0x9015;
    public static final int CMD_FACTORY_GETDDRSPREADENABLE =0x9016;
    public static final int CMD_FACTORY_SETDDRSPREADRATIO =0x9017;
    public static final int CMD_FACTORY_GETDDRSPREADRATIO =0x9018;
    public static final int CMD_FACTORY_SETDDRSPREADFREQ =0x9019;
    public static final int CMD_FACTORY_GETDDRSPREADFREQ =0x901a;


    public static final int CMD_FACTORY_SETGAMMA =0x901b;
    public static final int CMD_FACTORY_GETGAMMA =0x901c;

    public static final int CMD_FACTORY_SETTESTPATTERN =0x901d;
    public static final int CMD_FACTORY_GETTESTPATTERN =0x901e;

    public static final int CMD_FACTORY_SETAGINGMODE =0x901f;
    public static final int CMD_FACTORY_GETAGINGMODE =0x9020;


    /**
     * RESETNVM 0x9021 is unpaired, which shifts later setters back to even values starting with
     * SETPANELINDEX 0x9022.
     */
    public static final int CMD_FACTORY_RESETNVM =0x9021;

    public static final int CMD_FACTORY_SETPANELINDEX =0x9022;
    public static final int CMD_FACTORY_GETPANELINDEX =0x9023;


    public static final int CMD_FACTORY_SETATVINITIALCHANNEL =0x9024;
    public static final int CMD_FACTORY_GETATVINITIALCHANNEL =0x9025;

    public static final int CMD_FACTORY_SETPANELFLIPMIRROR =0x9026;
    public static final int CMD_FACTORY_GETPANELFLIPMIRROR =0x9027;

    public static final int CMD_FACTORY_SETWATCHDOG =0x9028;
    public static final int CMD_FACTORY_GETWATCHDOG =0x9029;

    public static final int CMD_FACTORY_SETUART =0x902a;
    public static final int CMD_FACTORY_GETUART =0x902b;

    public static final int CMD_FACTORY_SETOVERMODULATION =0x902c;
    public static final int CMD_FACTORY_GETOVERMODULATION =0x902d;

    public static final int CMD_FACTORY_SETFREQUENCYOFFSET =0x902e;
    public static final int CMD_FACTORY_GETFREQUENCYOFFSET =0x902f;

    public static final int CMD_FACTORY_SETTUNERBANDWIDTH =0x9030;
    public static final int CMD_FACTORY_GETTUNERBANDWIDTH =0x9031;

    public static final int CMD_FACTORY_SETNRTHRESHOLD =0x9032;
    public static final int CMD_FACTORY_GETNRTHRESHOLD =0x9033;

    public static final int CMD_FACTORY_SETAVCTHRESHOLD =0x9034;
    public static final int CMD_FACTORY_GETAVCTHRESHOLD =0x9035;

    public static final int CMD_FACTORY_SETPOWERMODE =0x9036;
    public static final int CMD_FACTORY_GETPOWERMODE =0x9037;


    public static final int CMD_FACTORY_SETPOWERMUSIC =0x9038;
    public static final int CMD_FACTORY_GETPOWERMUSIC =0x9039;

    public static final int CMD_FACTORY_SETPOWERMUSICVOL =0x903a;
    public static final int CMD_FACTORY_GETPOWERMUSICVOL =0x903b;

    public static final int CMD_FACTORY_SETPOWERMUSICNO =0x903c;
    public static final int CMD_FACTORY_GETPOWERMUSICNO =0x903d;

    public static final int CMD_FACTORY_SETSUSPENDMODE =0x903e;
    public static final int CMD_FACTORY_GETSUSPENDMODE =0x903f;

    public static final int CMD_FACTORY_SETVBOCLKENABLE =0x9040;
    public static final int CMD_FACTORY_GETVBOCLKENABLE =0x9041;


    public static final int CMD_FACTORY_SETVBOSPREADENABLE =0x9042;
    public static final int CMD_FACTORY_GETVBOSPREADENABLE =0x9043;

    public static final int CMD_FACTORY_SETVBOSPREADRATIO =0x9044;
    public static final int CMD_FACTORY_GETVBOSPREADRATIO =0x9045;

    public static final int CMD_FACTORY_SETVBOSPREADFREQ =0x9046;
    public static final int CMD_FACTORY_GETVBOSPREADFREQ =0x9047;

    public static final int CMD_FACTORY_SETVBODRVCUR =0x9048;
    public static final int CMD_FACTORY_GETVBODRVCUR =0x9049;

    public static final int CMD_FACTORY_SETVBOEMPHASIS =0x904a;
    public static final int CMD_FACTORY_GETVBOEMPHASIS =0x904b;

    public static final int CMD_FACTORY_SETGMACCLKENABLE =0x904c;
    public static final int CMD_FACTORY_GETGMACCLKENABLE =0x904d;

    public static final int CMD_FACTORY_SETGMACSPREADENABLE =0x904e;
    public static final int CMD_FACTORY_GETGMACSPREADENABLE =0x904f;

    public static final int CMD_FACTORY_SETGMACSPREADRATIO =0x9050;
    public static final int CMD_FACTORY_GETGMACSPREADRATIO =0x9051;

    public static final int CMD_FACTORY_SETGMACSPREADFREQ =0x9052;
    public static final int CMD_FACTORY_GETGMACSPREADFREQ =0x9053;

    public static final int CMD_FACTORY_SETGMACDRVCUR =0x9054;
    public static final int CMD_FACTORY_GETGMACDRVCUR =0x9055;


    public static final int CMD_FACTORY_SETUSB3SPREADENABLE =0x9056;
    public static final int CMD_FACTORY_GETUSB3SPREADENABLE =0x9057;

    public static final int CMD_FACTORY_SETUSB3SPREADRATIO =0x9058;
    public static final int CMD_FACTORY_GETUSB3SPREADRATIO =0x9059;

    public static final int CMD_FACTORY_SETUSB3SPREADFREQ =0x905a;
    public static final int CMD_FACTORY_GETUSB3SPREADFREQ =0x905b;

    public static final int CMD_FACTORY_SETUSB3DRVCUR =0x905c;
    public static final int CMD_FACTORY_GETUSB3DRVCUR =0x905d;
    public static final int CMD_FACTORY_SETPLLENABLE =0x905e;
    public static final int CMD_FACTORY_GETPLLENABLE =0x905f;

    public static final int CMD_FACTORY_SETCICLKENABLE =0x9060;
    public static final int CMD_FACTORY_GETCICLKENABLE =0x9061;

    public static final int CMD_FACTORY_SETVDACENABLE =0x9062;
    public static final int CMD_FACTORY_GETVDACENABLE =0x9063;

    /**
     * SETAEFENABLE 0x9064 has no getter, so the next pair starts on an odd setter: SETI2CENABLE
     * 0x9065 with its getter at 0x9066.
     */
    public static final int CMD_FACTORY_SETAEFENABLE =0x9064;

    public static final int CMD_FACTORY_SETI2CENABLE =0x9065;
    public static final int CMD_FACTORY_GETI2CENABLE =0x9066;

    public static final int CMD_FACTORY_SETEDIDTYPE =0x9067;
    public static final int CMD_FACTORY_GETEDIDTYPE =0x9068;

    public static final int CMD_FACTORY_SETUARTDATA =0x9069;
    public static final int CMD_FACTORY_GETUARTDATA =0x906a;


    /**
     * The NLA item pair 0x906c/0x906d is declared before GETPANELDESC 0x906b. 0x906e is not
     * declared, and the MAC address pair starts at 0x906f.
     */
    public static final int CMD_FACTORY_SETNLAITEM =0x906c;
    public static final int CMD_FACTORY_GETNLAITEM =0x906d;

    public static final int CMD_FACTORY_GETPANELDESC =0x906b;

    public static final int CMD_FACTORY_SETMACADDRESS =0x906f;
    public static final int CMD_FACTORY_GETMACADDRESS =0x9070;

    public static final int CMD_FACTORY_SETSHARPGAIN =0x9071;
    public static final int CMD_FACTORY_GETSHARPGAIN =0x9072;

    public static final int CMD_FACTORY_SETACMGAIN =0x9073;
    public static final int CMD_FACTORY_GETACMGAIN =0x9074;

    public static final int CMD_FACTORY_SETDCIGAIN =0x9075;
    public static final int CMD_FACTORY_GETDCIGAIN =0x9076;

    public static final int CMD_FACTORY_SETSATGAIN =0x9077;
    public static final int CMD_FACTORY_GETSATGAIN =0x9078;

    public static final int CMD_FACTORY_SETHUEGAIN =0x9079;
    public static final int CMD_FACTORY_GETHUEGAIN =0x907a;

    public static final int CMD_FACTORY_SETBRIGAIN =0x907b;
    public static final int CMD_FACTORY_GETBRIGAIN =0x907c;

    public static final int CMD_FACTORY_SETNRGAIN =0x907d;
    public static final int CMD_FACTORY_GETNRGAIN =0x907e;

    public static final int CMD_FACTORY_SETCTIGAIN =0x907f;
    public static final int CMD_FACTORY_GETCTIGAIN =0x9080;

    /**
     * GETADCSCOPE 0x9081 has no setter, so SETWINDOWROTATION lands on the even value 0x9082.
     */
    public static final int CMD_FACTORY_GETADCSCOPE =0x9081;

    public static final int CMD_FACTORY_SETWINDOWROTATION = 0x9082;
    public static final int CMD_FACTORY_GETWINDOWROTATION = 0x9083;

    /**
     * Here the getter 0x9086 is listed first, then UPGRADEEXTCHIP 0x9084, then the setter 0x9085.
     * Sorted, the values are upgrade, set, get.
     */
    public static final int CMD_FACTORY_GETCOMVOLTAGE = 0x9086;
    public static final int CMD_FACTORY_UPGRADEEXTCHIP = 0x9084;
    public static final int CMD_FACTORY_SETCOMVOLTAGE = 0x9085;

    public static final int CMD_FACTORY_SETDRVCURRENT = 0x9087;
    public static final int CMD_FACTORY_GETDRVCURRENT = 0x9088;

    public static final int CMD_FACTORY_SETEMPHASIS = 0x9089;
    public static final int CMD_FACTORY_GETEMPHASIS = 0x908a;

    public static final int CMD_FACTORY_SETSPREADRATIO = 0x908b;
    public static final int CMD_FACTORY_GETSPREADRATIO = 0x908c;

    public static final int CMD_FACTORY_SETSPREADFREQ = 0x908d;
    public static final int CMD_FACTORY_GETSPREADFREQ = 0x908e;

    public static final int CMD_FACTORY_SETSPREADENABLE = 0x908f;
    public static final int CMD_FACTORY_GETSPREADENABLE = 0x9090;

    /**
     * GETBINVERSIONINFO 0x9091 has no setter, so the audio-output-delay pair that follows starts
     * on the even value 0x9092.
     */
    public static final int CMD_FACTORY_GETBINVERSIONINFO = 0x9091;

    public static final int CMD_FACTORY_SETAUDIOOUTPUTDELAY = 0x9092;
    public static final int CMD_FACTORY_GETAUDIOOUTPUTDELAY = 0x9093;

    public static final int CMD_FACTORY_SETMPLUSMODE = 0x9094;
    public static final int CMD_FACTORY_GETMPLUSMODE = 0x9095;

    public static final int CMD_FACTORY_SETTVDPEDESTALENABLE = 0x9096;
    public static final int CMD_FACTORY_GETTVDPEDESTALENABLE = 0x9097;

    public static final int CMD_FACTORY_SETUARTVGADDCMODE = 0x9098;
    public static final int CMD_FACTORY_GETUARTVGADDCMODE = 0x9099;

    public static final int CMD_FACTORY_SETEMMCSPREADENABLE = 0x909a;
    public static final int CMD_FACTORY_GETEMMCSPREADENABLE = 0x909b;

    public static final int CMD_FACTORY_SETEMMCSPREADRATIO = 0x909c;
    public static final int CMD_FACTORY_GETEMMCSPREADRATIO = 0x909d;

    public static final int CMD_FACTORY_SETEMMCSPREADFREQ = 0x909e;
    public static final int CMD_FACTORY_GETEMMCSPREADFREQ = 0x909f;
    public static final int CMD_FACTORY_SETSINKDELAY = 0x90a0;
    public static final int CMD_FACTORY_GETSINKDELAY = 0x90a1;
    public static final int CMD_FACTORY_SETWOLMODE = 0x90a2;
    public static final int CMD_FACTORY_GETWOLMODE = 0x90a3;
    /**
     * The setter 0x90a5 is one above its getter 0x90a4, the reverse of most factory pairs. 0x90a5
     * is the highest factory value.
     */
    public static final int CMD_FACTORY_SETPICMODEPARA= 0x90a5;
    public static final int CMD_FACTORY_GETPICMODEPARA = 0x90a4;


    /**
     * HDMI TX base 0xA800 is 0xA000 plus 0x800. The standard HDMI TX codes run contiguously from
     * 0xA000 to 0xA00B.
     */
    public static final int CMD_HDMITX_CUSTOMER_BASE = 0xA800;

    public static final int CMD_HDMITX_SETTIMMINGFORMAT = 0xA000;
    public static final int CMD_HDMITX_GETTIMMINGFORMAT = 0xA001;
    public static final int CMD_HDMITX_GETTIMMINGFORMATLIST = 0xA002;

    public static final int CMD_HDMITX_SETCOLORFORMAT = 0xA003;
    public static final int CMD_HDMITX_GETCOLORFORMAT = 0xA004;
    public static final int CMD_HDMITX_GETCOLORFORMATLIST = 0xA005;

    public static final int CMD_HDMITX_GETCONNECTEDSTATUS = 0xA006;

    /**
     * From 0xA007 to 0xA00B each code stands alone, with no set/get partner inside the standard
     * range.
     */
    public static final int CMD_HDMITX_SETHDMITXHDCP = 0xA007;

    public static final int CMD_HDMITX_GETHDCPCAPABILITY = 0xA008;

    public static final int CMD_HDMITX_SETHDMIFORMAT = 0xA009;

    public static final int CMD_HDMITX_MUTEAV = 0xA00A;

    public static final int CMD_HDMITX_ISHDCPAUTHSUCC = 0xA00B;

    /**
     * These two take 0xA801 and 0xA802, one and two above CMD_HDMITX_CUSTOMER_BASE. They are the
     * only codes in the class at or above their block's customer base, and here the getter sits
     * one below its setter.
     */
    public static final int CMD_HDMITX_GETAUTHMODE = 0xA801;
    public static final int CMD_HDMITX_SETAUTHMODE = 0xA802;
}
