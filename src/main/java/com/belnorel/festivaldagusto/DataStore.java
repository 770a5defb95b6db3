/*
 * Holds the app's fixed festival content and server settings in one place. Static constants supply
 * server paths, descriptive text, a school list, and string arrays of rules for each event and
 * rosters for each committee. A single lazily created instance turns those arrays into grouped
 * lists of Event and Committee objects. Callers reach that instance through get(), whose first
 * call runs the private constructor and reads the static arrays; the arrays are already filled,
 * because static initializers finish before get() can run. A few static fields are non-final and
 * act as process-wide mutable state for any code that touches them.
 */
package com.belnorel.festivaldagusto;

import java.util.ArrayList;

/**
 * Mixes two kinds of members: static data that is reachable without an instance, and instance
 * lists that exist only after get() has built the single object.
 */
public class DataStore {


    /********* URL to Server files ****************************************/
    public static final String SERVER_URL = "http://www.maplewood-academy.example/";
    /**********************************************************************/

    public static final String GALLERY_FILE = "fda_gallery.json";
    public static final String NF_FILE = "fda_newsfeed.json";

    public static final String GALLERY_KEY = "image";
    /**
     * Each of these four values appends a relative path to SERVER_URL, which ends in a slash, so
     * the appended parts need no leading slash; changing SERVER_URL moves all four together.
     */
    public static final String GALLERY_LOCATION = SERVER_URL + "gallery/";
    public static final String GALLERY_CONNECT_URL = SERVER_URL + "db_connect_gallery.php";
    public static final String NEWS_FEED_LOCATION = SERVER_URL + "newsfeed/";
    public static final String NF_CONNECT_URL = SERVER_URL + "db_connect_newsfeed.php";
    public static final String IMAGE_LOCATION = "Image";

    /**
     * These two fields are neither final nor per-instance, so any code in the process can
     * overwrite them and every reader sees the latest value; nothing in this class ever writes to
     * them.
     */
    public static String prevNewsJSONString = "";
    public static String prevGalleryJSONString = "";

    public static final int GALLERY_COLUMNS = 3;

    /**
     * It has no initializer, so it starts at 0 by Java's default for static int fields and keeps
     * its value as long as the class stays loaded; nothing here changes it.
     */
    public static int navClickCount;

    public static final String adId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Stays null until the first get() call. It is public and assignable, so code elsewhere can
     * replace or clear it; get() builds a new object only when it finds null. Creating the
     * instance in this declaration would run the constructor before the rule and roster arrays
     * declared further down are assigned, so the Event and Committee objects would receive null
     * arrays.
     */
    public static DataStore instance;

    /**
     * The constructor is private, so get() is the only way to create the object. It builds every
     * Event and Committee from the static arrays and then appends them to the instance lists; the
     * lists themselves were already created by their field initializers.
     */
    private DataStore() {
        // Each Event pairs an uppercase display name with the static rule array that matches it;
        // the name and the array are chosen independently, so renaming one does not update the
        // other.
        Event e1 = new Event("PASARELA", pasarelaRules);
        Event e2 = new Event("INGENIUM", ingeniumRules);
        Event e3 = new Event("PREGUNTA", preguntaRules);
        Event e4 = new Event("DANZA", danzaRules);
        Event e5 = new Event("TOROMOLINOS", toromolinosRules);
        Event e6 = new Event("EUREKA", eurekaRules);
        Event e7 = new Event("EL REPASO", elrepasoRules);
        Event e8 = new Event("FUTBOL E MUNDIAL", futbolRules);
        Event e9 = new Event("COMICO", comicoRules);
        Event e10 = new Event("TOMATINO", tomatinoRules);
        Event e11 = new Event("AGUSTO SELFIE", selfieRules);
        Event e12 = new Event("AGUSTO DUBSMASH", dubsmashRules);
        Event e13 = new Event("AGUSTO PHOTOGRAPHY", photographyRules);
        Event e14 = new Event("AGUSTO VIDEOGRAPHY", videoRules);

        // Entries are appended in call order, so list position equals the order here:
        // getOnStageEvents().get(0) is the PASARELA event and get(4) is TOROMOLINOS.
        onStageEvents.add(e1);
        onStageEvents.add(e2);
        onStageEvents.add(e3);
        onStageEvents.add(e4);
        onStageEvents.add(e5);

        // The off-stage list also receives five events, so index 0 is EUREKA and index 4 is
        // TOMATINO.
        offStageEvents.add(e6);
        offStageEvents.add(e7);
        offStageEvents.add(e8);
        offStageEvents.add(e9);
        offStageEvents.add(e10);

        // This list was created with capacity 3 but receives four events. Capacity is only an
        // initial sizing hint, so the list grows and holds all four, with AGUSTO VIDEOGRAPHY at
        // index 3.
        openEvents.add(e11);
        openEvents.add(e12);
        openEvents.add(e13);
        openEvents.add(e14);

        // Each Committee pairs a display title with its roster array. The variable numbering skips
        // from com13 to com15, so variable numbers do not match list positions from com15 onward.
        Committee com1 = new Committee("DTP", dtpMembers);
        Committee com2 = new Committee("Events", eventsMembers);
        Committee com3 = new Committee("Sponsors", sponsorMembers);
        Committee com4 = new Committee("Accounts", accountsMembers);
        Committee com5 = new Committee("Invitation", invitationMembers);
        Committee com6 = new Committee("Hospitality (Refreshment)", hospitalityRefreshmentMembers);
        Committee com7 = new Committee("Hospitality", hospitalityMembers);
        Committee com8 = new Committee("Media", mediaMembers);
        Committee com9 = new Committee("Judges", judgeMembers);
        Committee com10 = new Committee("Venue", venueMembers);
        Committee com11 = new Committee("Score", scoreMembers);
        Committee com12 = new Committee("Prizes", prizeMembers);
        Committee com13 = new Committee("Photography", photographyMembers);
        Committee com15 = new Committee("3D Effects on Stage", threeDeffectMembers);
        Committee com16 = new Committee("Backstage", backstageMembers);
        Committee com17 = new Committee("Guests", guestMembers);
        Committee com18 = new Committee("Volunteer", volunteerMembers);
        Committee com19 = new Committee("Participant", participantMembers);
        Committee com20 = new Committee("Transport", transportMembers);
        Committee com21 = new Committee("Ushers", usherMembers);
        Committee com22 = new Committee("Hall Duty", halldutyMembers);
        Committee com23 = new Committee("Incharge Of Outside Schools",inchargeofoutsideschoolMembers);

        // The committee list ends up with 22 entries in the order of these add calls, not the
        // declaration order of the roster arrays. For example, index 6 is "Hospitality", which
        // uses hospitalityMembers, the array declared last in the class. Index 21 is "Incharge Of
        // Outside Schools".
        committeesLists.add(com1);
        committeesLists.add(com2);
        committeesLists.add(com3);
        committeesLists.add(com4);
        committeesLists.add(com5);
        committeesLists.add(com6);
        committeesLists.add(com7);
        committeesLists.add(com8);
        committeesLists.add(com9);
        committeesLists.add(com10);
        committeesLists.add(com11);
        committeesLists.add(com12);
        committeesLists.add(com13);
        committeesLists.add(com15);
        committeesLists.add(com16);
        committeesLists.add(com17);
        committeesLists.add(com18);
        committeesLists.add(com19);
        committeesLists.add(com20);
        committeesLists.add(com21);
        committeesLists.add(com22);
        committeesLists.add(com23);
    }

    /**
     * Each getter returns the stored list itself, so a caller that adds, removes or reorders
     * elements changes what every later caller of get() sees.
     */
    public ArrayList<Event> getOnStageEvents() {
        return onStageEvents;
    }

    public ArrayList<Event> getOffStageEvents() {
        return offStageEvents;
    }

    public ArrayList<Event> getOpenEvents() {
        return openEvents;
    }

    /**
     * These initializers run at the start of every constructor call, before the constructor body,
     * even though they are written below it; that is why the add calls above find non-null lists.
     */
    private ArrayList<Event> onStageEvents = new ArrayList<Event> (5);
    private ArrayList<Event> offStageEvents = new ArrayList<Event>(5);
    private ArrayList<Event> openEvents = new ArrayList<Event>(3);

    /**
     * No capacity is given, so this list starts at the default size and grows as the constructor
     * adds its 22 committees.
     */
    private ArrayList<Committee> committeesLists = new ArrayList<>();

    /**
     * Builds the object on the first call and returns that same object on every later call.
     * Nothing here resets it, so the lists keep their contents, and any changes made to them, for
     * the life of the process.
     */
    public static DataStore get() {
        if(instance==null) {
            instance=new DataStore();
        }
        return instance;
    }

    public ArrayList<Committee> getCommitteeLists() {
        return committeesLists;
    }

    /**
     * Paragraphs are separated by the three-character sequence newline, space, newline, which
     * yields four paragraphs. Adjacent literals are joined exactly as written, so a missing
     * trailing space runs two words together.
     */
    public static final String fdaDescr = "Festival D' Agusto (previously known as Agusto-Ustav ) " +
            "is the annual inter-school fest, which is organised by Maplewood Academy, Kolkata " +
            "to offer students a platform to show their talent and skills." +
            "\n \n" +
            "Till last year the fest was confined to the city " +
            "but this year we have decided to take it to the National Level." +
            "\n \n" +
            "Festival D' Agusto has always been a favourite among the students in the school circuit." +
            " This year we have planned to make it an even grandeur,bigger and louder affair." +
            "\n \n" +
            "This year's Agusto is planned on an international theme;" +
            "the entire set up of venue will reflect the culture of Spain.";

    /**
     * Unlike fdaDescr, this text separates paragraphs with two plain newlines and has no space
     * between them.
     */
    public static final String venueDescr = "Address - Miriana Gardens, East Topsia, Dhapa, Kolkata " +
            "- 700 105\n\n" +
            "This year, Festival D' Agusto will be held at the iconic Science City Auditorium. \n\n" +
            "The fully air-conditioned multipurpose auditorium is ideal for conventions, " +
            "seminars, and annual general meetings, theatrical & musical performances, " +
            "ballet, opera, symphony etc. It is equipped with variable reverberation time " +
            "and sophisticated sound reinforcement system; large stage " +
            "(suitable for 100 performers at a time) with cyclorama, stage craft and modern " +
            "stage light control and projection facilities and sufficient greenroom spaces etc.";

    public static final String tynote = "A Special Thanks to you for downloading the app. " +
            "Certainly you rock. Enjoy the fest :)";

    /**
     * Starts with a dash and puts a newline before its closing phrase, so it shows on two lines
     * wherever newlines are honoured.
     */
    public static final String tynote2 = "- Zoe Carr, Adam Dunn, Ben Ford\nThe creators of the App";

    /**
     * Holds twelve school names. Some entries carry a place after a comma and others do not, so
     * splitting on commas gives uneven parts.
     */
    public static final String[] schools = {"Maplewood Academy, Barrackpore",
            "Maplewood Academy, Shyamnagar",
            "La Martiniere for Girls",
            "Frank Anthony Public School, Kolkata",
            "Shri Shikshayatan School",
            "Julien Day School, Ganganagar",
            "Laxmipath Singhania Academy",
            "St. James School",
            "Assembly Of God's Church School",
            "Loreto Day School, Elliot Road",
            "St. Francis Xavier's School",
            "GD Somani Memorial School, Mumbai"};

    /**
     * Holds exactly five entries, so any index into it must stay between 0 and 4.
     */
    public static final int[] venueImages = {R.drawable.sciencecity1,
            R.drawable.sciencecity2,
            R.drawable.sciencecity3,
            R.drawable.sciencecity6,
            R.drawable.sciencecity7
    };

    /**
     * Each array element is one rule. A long rule is split across source lines with +, but it is
     * still one element. Here eleven quoted pieces make nine elements, because the apparel rule
     * and the judging rule each join two pieces.
     */
    public static final String[] pasarelaRules = {"Theme : Western Musical Eras",
            "NO. OF PARTICIPANTS : MAXIMUM 8",
            "ON STAGE DURATION : 4+1 MINS",
            "ALL ATTIRES MUST FOLLOW NORMS OF DECENCY",
            "ANY APPAREL THAT THE JUDGES CONSIDER OBSCENE SHALL " +
                    "LEAD TO IMMEDIATE DISQUALIFICATION.",
            "SCHOOL REPRESENTATIVES MUST HAVE A BACK-UP CD/PEN DRIVE OF THE TRACK(S) USED",
            "EACH SCHOOL MUST CHOOSE FOUR OR MORE MUSICAL ERAS",
            "MUSIC CONTAINING FOUL LANGUAGE/OBJECTIONABLE CONTENT SHALL NOT BE ALLOWED",
            "JUDGING CRITERIA : DEPICTION OF THEME, MUSIC, WARDROBE CO-ORDINATION, " +
                    "RAMP WALK AND CHOREOGRAPHY."};

    public static final String[] ingeniumRules = {"NO. OF PARTICIPANTS : MAXIMUM 6",
            "DURATION : 04 MINS",
            "PARTICIPANTS MUST DISPLAY ORIGINALITY IN THEIR PERFORMANCE.",
            "IT MAY INCLUDE UNCONVENTIONAL MUSIC, DANCE, MIME AND MIMICRY, " +
                    "AD SPOOF, DRAMATISATION ETC",
            "VULGARITY IN SPEECH OR ACTION OF ANY PERFORMANCE " +
                    "WILL LEAD TO IMMEDIATE DISQUALIFICATION"};

    /**
     * Holds eight elements built from thirteen literals; the last rule alone joins four pieces.
     */
    public static final String[] preguntaRules = {"PRELIMS WILL BE HELD ON THE 13TH OF OCTOBER, " +
            "2015 TO SELECT THE TOP 10 TEAMS FOR THE FINALS.",
            "NO. OF PARTICIPANTS : 2 FROM EACH SCHOOL",
            "TOTAL QUESTIONS IN QUIZ : 48",
            "DURATION : 1 HOUR.",
            "THERE WILL BE A FASTEST FINGER FIRST (BUZZER ROUND) " +
                    "TO DECIDE WHO MAKES IT TO THE HOT SEAT. FIRST TEAM TO ANSWER",
            "NORMAL FORMAT/RULES OF THE SHOW KAUN BANEGA CROREPATI " +
                    "WILL BE FOLLOWED THEREAFTER",
            "THE PARTICIPANTS WOULD BE GIVEN 2 LIFELINES DURING THE COURSE OF THE GAME",
            "THE FASTEST FINGER FIRST WILL AGAIN TAKE PLACE TO DECIDE " +
                    "THE NEXT TEAM TO COME ON HOT SEAT TO PLAY THE GAME AND THE PROCESS " +
                    "WILL CONTINUE FOR AN HOUR. A BUZZER WILL BE SOUNDED TOP MARK " +
                    "THE END OF THE EVENT"};

    /**
     * Holds nine single-rule elements; only the final judging rule spans two literals.
     */
    public static final String[] danzaRules = {"THEME : INTERNATIONAL FOLK",
            "NO. OF PARTICIPANTS : MAXIMUM 8",
            "DURATION : 4+1 MINS",
            "THE PERFORMANCE SHOULD BE RELEVANT TO THE THEME GIVEN.",
            "VULGARITY OF ANY KIND WILL LEAD TO IMMEDIATE DISQUALIFICATION.",
            "ANY INTERNATIONAL DANCE FORM OF A REGION MUST BE DISPLAYED.",
            "SCHOOL REPRESENTATIVES MUST HAVE A BACK UP CD / PEN DRIVE.",
            "EACH SCHOOL MUST CARRY THEIR OWN PROPS.",
            "JUDGING CRITERIA : THEME, CHOREOGRAPHY, COORDINATION, COSTUME " +
                    "(APPROPRIATE TO SCHOOL ENVIRONMENT AND THEME), EXPRESSION AND OVERALL PRESENTATION."};

    /**
     * Holds nine elements. The headgear rule and the scoring-video rule each join two literals.
     */
    public static final String[] toromolinosRules = {"NO. OF PARTICIPANTS : 6",
            "DURATION : 2 MINS PER BOUT.",
            "TWO TEAMS – MATADORS VS BULLS.",
            "HEADGEARS WILL BE PROVIDED TO THE PARTICIPATING SCHOOLS " +
                    "TO DIFFERENTIATE BETWEEN THE TWO TEAMS",
            "TEAMS TO SQUAT ON BRICKS AND TUG AT THE ROPE.",
            "FIRST TEAM TO TOPPLE OVER GETS ELIMINATED.",
            "IN CASE NO TEAM IS ELIMINATED A SCORE SYSTEM WILL BE FOLLOWED.",
            "THE SCORING SYSTEM WILL BE EXPLAINED THROUGH A VIDEO IN THE " +
                    "REPRESENTATIVES MEETING.",
            "THE EVENT WILL BE IN THE FORM OF A TOURNAMENT (KNOCKOUT BASIS)."};

    /**
     * Holds five elements; the equipment rule joins two literals into one element.
     */
    public static final String[] eurekaRules = {"NO. OF PARTICIPANTS : MAXIMUM 2",
            "DURATION : 45 MINS",
            "PARTICIPANTS NEED TO BRING THE REQUIRED " +
                    "EQUIPMENTS TO BUILD A WORKING MODEL.",
            "THEME : THE MODEL MUST BE PUT TO SOME UTILITY IN SCHOOL.",
            "IT SHOULD NOT CAUSE ANY DAMAGE TO PROPERTY."};

    public static final String[] elrepasoRules = {"NO. OF PARTICIPANTS : MAXIMUM 3",
            "DURATION : 4 MINS",
            "PARTICIPANTS NEED TO COMICALLY REVIEW A BOLLYWOOD MOVIE.",
            "THE REVIEW MUST BE IN A POWER POINT PRESENTATION.",
            "MAXIMUM 2 PARTICIPANTS MUST COMMENT ON THE REVIEW.",
            "PARODY SONGS CAN BE INCORPORATED BY THE PARTICIPANTS.",
            "IT MUST BE AN ORIGINAL REVIEW."};

    /**
     * Holds eight elements, one literal each, so its element count matches its quoted strings.
     */
    public static final String[] futbolRules = {"NO. OF PARTICIPANTS : 2 PER SCHOOL",
            "DURATION : 10 MINS (5 MINS EACH HALF)",
            "EDITION : FIFA 2014",
            "NO USE OF CHEAT CODES.",
            "SOUND ALLOWED THROUGH HEADPHONES. (TEAMS MUST BRING THEIR OWN HEADPHONES)",
            "PARTICIPANTS MUST BRING THEIR OWN GAMING CONTROLLERS (PREFERABLY XBOX)",
            "DEFAULT CAMERA ANGLE : TELE",
            "THE EVENT WILL BE IN THE FORM OF A TOURNAMENT. (KNOCKOUT BASIS)"};

    public static final String[] comicoRules = {"NO. OF PARTICIPANTS : 2",
            "DURATION : 30 MINS",
            "EACH TEAM WILL BE GIVEN A SET OF SITUATIONS " +
                    "WHICH THEY HAVE TO BE BUILD UP INTO COMICAL SITUATIONS. (FOR EXAMPLE : " +
                    "AN INDIAN MET AN AFRICAN IN CHINA AND THEN…,)",
            "ALL THE ANSWERS MUST BE WRITTEN IN THE GIVEN SPACE PROVIDED.",
            "ORIGINALITY MUST BE MAINTAINED."};

    public static final String[] tomatinoRules = {"NO. OF PARTICIPANTS : 2",
            "DURATION : 45 MINS",
            "PARTICIPANTS TO CARRY THEIR OWN MATERIAL.",
            "THE FINISHED PRODUCT SHOULD HAVE TOMATOES AS THEIR BASE " +
                    "BUT OTHER MATERIALS COULD BE USED.",
            "THEY CAN USE ALL TYPES OF MATERIALS."};

    /**
     * Holds five elements; the first rule joins three literals, and the Facebook-page and top-20
     * rules join two each.
     */
    public static final String[] selfieRules = {"INDIVIDUAL PARTICIPANT IS REQUIRED TO TAKE A " +
            "SELF-PHOTOGRAPH AT THE VENUE. SELFIES WITH THE VENUE AS NOT THE BACKGROUND, " +
            "WILL BE AUTOMATICALLY DISQUALIFIED.",
            "EACH CONTESTANT MUST SEND ONLY ONE SELFIE (AS A MESSAGE) " +
                    "AT THE OFFICIAL FACEBOOK PAGE LATEST BY 2 PM",
            "OBSCENITY OR VULGARITY IN DRESS OR PICTURE WOULD LEAD TO IMMEDIATE DISQUALIFICATION",
            "THE JUDGES WILL SELECT AND UPLOAD " +
                    "THE TOP 20 SELFIES ON THE OFFICIAL PAGE FESTIVAL D' AGUSTO",
            "THE WINNER WILL BE DECIDED ON THE BASIS OF MAXIMUM NUMBER OF LIKES"};

    /**
     * Holds eight elements. The deadline, judging and likes rules each join two literals.
     */
    public static final String[] dubsmashRules = {"THEME : COMEDY",
            "OBSCENITY/VULGAR/OFFENSIVE ACTS WOULD LEAD TO IMMEDIATE DISQUALIFICATION.",
            "THE ACT MUST BE OF MAXIMUM 10 SECONDS.",
            "IT MUST BE SENT AS A MESSAGE TO THE OFFICIAL FACEBOOK PAGE – " +
                    "FESTIVAL D’ AGUSTO, LATEST BY 13TH OCTOBER, 2015.",
            "EACH PARTICIPATING SCHOOL MAY SEND IN MAXIMUM OF 10 DUBSMASHES/DUBSMASHERS",
            "FIRST 10 DUBSMASHERS SENT BY THE PARTICIPATING SCHOOL WILL BE ACCEPTED",
            "THE JUDGES WILL BE SELECTING THE BEST DUBSMASH ENTRY FROM EACH SCHOOL " +
                    "WHICH WILL BE POSTED",
            "THE WINNING DUBSMASH ACT WILL BE DECIDED IN THE BASIS " +
                    "OF MAXIMUM NO. OF LIKES AS ON 13TH OCTOBER, 2015"};

    /**
     * Holds five elements. Only the first rule is a single literal; each of the other four joins
     * two.
     */
    public static final String[] photographyRules = {"THERE MUST BE ONLY ONE PARTICIPANT PER SCHOOL REGISTERING FOR THE EVENT",
            "HE/SHE SHOULD CARRY HIS OWN CAMERA AND " +
                    "RELATED ACCESSORIES AND GET THEM CHECKED DURING REGISTRATION",
            "INDIVIDUAL PARTICIPANT NEEDS TO CLICK PHOTOS OF EVENTS AND " +
                    "SUBMIT ONLY FOUR PHOTOGRAPHS CAPTURING THE DIFFERENT MOODS OF THE FEST",
            "PHOTOGRAPHS MUST BE SUBMITTED TO THE PIT THROUGH PEN DRIVE/MEMORY CARD" +
                    " LATEST BY 4PM ON 14TH OCTOBER, 2015.",
            "PARTICIPANTS SHOULD BE SOLELY RESPONSIBLE FOR HIS/HER CAMERA AND ACCESSORIES."};

    /**
     * Holds nine elements built from thirteen literals; the judges rule alone joins three.
     */
    public static final String[] videoRules = {"NO. OF PARTICIPANTS - 02",
            "DURATION OF THE VIDEO COLLAGE : MAXIMUM 04 MINS",
            "THEME : SPOTLIGHT ON SPAIN",
            "OBSCENITY OR VULGARITY WOULD LEAD TO IMMEDIATE DISQUALIFICTION",
            "THERE MUST BE ONLY ONE ENTRY PER SCHOOL",
            "THE VIDEO HAS TO BE A COLLAGE POTRAYING THE DIFFERENT ASPECTS OF THE " +
                    "COUNTRY SPAIN (CULTURE, FESTIVALS, SPORTS ETC.)",
            "THE VIDEO HAS TO BE SENT AS A MESSAGE TO THE OFFICIAL FACEBOOK PAGE " +
                    "FESTIVAL D' AGUSTO BETWEEN 7TH AND 10TH OCTOBER, 2015",
            "THE JUDGES WILL BE SELECTING THE THREE " +
                    "TOP VIDEO COLLAGES WHICH WILL BE POSTED ONLINE ON THE OFFICIAL " +
                    "FACEBOOK PAGE ON 13TH OCTOBER, 2015",
            "THE WINNER WILL BE ANNOUNCED ON THE EVE OF THE FEST"};

    /**
     * Every roster array contains exactly one element made of a single space, which splits the
     * names into a run before it and a run after it. Anything reading these arrays meets that
     * element as an ordinary string, so it is not empty and has length 1.
     */
    public static final String[] dtpMembers = {"Mr. S Fenwick", "Mr. A Ashby", "Ms.B Colton", "Mr.D Dorsey", " ", "Alan Brooks"};

    /**
     * The run after the separator usually holds one name, but the lengths differ: usherMembers has
     * two names there and inchargeofoutsideschoolMembers has five.
     */
    public static final String[] eventsMembers = {"Mr. A Ellery", "Ms. K Fairley", "Mr. J Garrow", "Mr. S Hollis", " ", "Beth Carter"};
    public static final String[] sponsorMembers = {"Mr. A K Ingram", "Mrs. N Jessop", "Mrs. F Kirby", " ", "Chris Dalton"};
    public static final String[] accountsMembers = {"Mr. R Hollis", "Mrs. S Lowell", " ", "Dana Ellis"};
    public static final String[] invitationMembers = {"Mrs. K Marlow", "Mrs. S Hollis", "Mrs. P Norcott (Online)", " ", "Evan Foster"};
    public static final String[] hospitalityRefreshmentMembers = {"Mrs. A Oakes", "Mrs. S Pryor", "Mrs. S Quill", "Mrs. C Rowan", "Mrs. M Ellery", " ", "Finn Gallagher"};
    public static final String[] mediaMembers = {"Mrs.S Selden", "Mr.A Tolland", "Mr.K Upton", " ", "Gina Harper"};
    public static final String[] judgeMembers = {"Mrs.S Varley", "Mr.A Tolland", "Mrs.S Whitby", " ", "Hugo Irving"};
    public static final String[] venueMembers = {"Mr.A.K.Ingram", "Mr.A Yardley", "Mrs.M Ellery", " ", "Ivy Jensen"};
    public static final String[] scoreMembers = {"Mrs.S Zeller", "Mrs.A Abbott", " ", "Jack Keller"};
    public static final String[] prizeMembers = {"Mrs.A Upton", "Mrs.M Carver", "Mrs.S Bexley", " ", "Kara Lambert"};
    public static final String[] photographyMembers = {"Mrs.B Fairley", "Mr.S Tolland", "Mr.S Denholm", " ", "Leo Mercer"};
    public static final String[] threeDeffectMembers = {"Mr.A Fairley", "Mr.S Fenwick", " ", "Mia Nolan"};
    public static final String[] backstageMembers = {"Mr.E Easton", "Ms.E Farrow", "Mr.D Gilford", " ", "Nate Owens"};
    public static final String[] guestMembers = {"Mrs.S Quill", "Mrs.S Harlan", "Mrs.C Iverson", "Mrs.S Ingram", " ", "Olive Parker"};
    public static final String[] volunteerMembers = {"Mrs.R Jarvis", "Mrs.Y Kendall", "Mr.SK Linford", "Mr.P Dorsey", " ", "Pete Quinn"};
    public static final String[] participantMembers = {"Mrs.J Pennick", "Mr.A Mayhew", "Mrs.S Nesbit", "Mrs.S Fairley", " ", "Rita Sloan"};
    public static final String[] transportMembers = {"Mr.S Radley", "Mr.A Sutton", "Mr.Thornbury", " ", "Sam Turner"};
    /**
     * Holds nine elements: six names, the single-space separator at index 6, then two names at
     * indices 7 and 8.
     */
    public static final String[] usherMembers = {"Mrs.M Underhill", "Mrs.C Pennick", "Mrs.A Vance", "Mrs.M Wexford", "Mrs.Y P Yeats", "Mrs.M Alder", " ", "Tara Vaughn", "Victor Walsh"};
    /**
     * Ends with the same final name as sponsorMembers; each roster is an independent array, so
     * editing one does not change the other.
     */
    public static final String[] halldutyMembers = {"Mrs. K Marlow", "Mrs.N Jessop", "Mrs.K Brandt", "Mrs.K Cobb", "Mrs.F Dunmore", "Mrs.M Carver", " ", "Chris Dalton"};
    /**
     * Holds eleven elements, with the separator at index 5. Some names keep a trailing space
     * inside the literal, so comparing them against trimmed text fails.
     */
    public static final String[] inchargeofoutsideschoolMembers = {"Mrs.S Dorsey", "Mrs.S Brandt", "Ms.J Elwood", "Mrs.S Fitch ", "Mrs.S.O.Grady", " ", "Wendy Young", "Xavier Zane", "Yara Bell", "Zoe Carr", "Adam Dunn"};
    /**
     * Declared last but passed to the seventh Committee in the constructor. This works because all
     * static arrays are assigned before get() can call the constructor, whatever their place in
     * the file.
     */
    public static final String[] hospitalityMembers = {"Mrs.G Hadley", "Mrs.S Whitby", "Mr.A Sutton", "Mr.E Easton", "Mrs.A Ibbotson", " ", "Cora Grant"};
}
