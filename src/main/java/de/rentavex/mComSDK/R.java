package de.rentavex.mComSDK;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int addButton = 2130968630;
        public static final int backButton = 2130968663;
        public static final int bottomLabel = 2130968713;
        public static final int cancelButton = 2130968748;
        public static final int consentBackButton = 2130968888;
        public static final int consentConfirmButton = 2130968889;
        public static final int consentHeadlineLabel = 2130968890;
        public static final int consentTextLabel = 2130968891;
        public static final int dataInput = 2130968952;
        public static final int dataLabel = 2130968953;
        public static final int descriptionLabel = 2130968968;
        public static final int finishButton = 2130969087;
        public static final int ibanEntryButton = 2130969169;
        public static final int ibanSuccessExitButton = 2130969170;
        public static final int ibanSuccessHeadlineLabel = 2130969171;
        public static final int institutionBic = 2130969204;
        public static final int institutionImage = 2130969205;
        public static final int institutionName = 2130969206;
        public static final int manualIbanBankCodeLabel = 2130969389;
        public static final int manualIbanCountryCodeLabel = 2130969390;
        public static final int manualIbanDescriptionLabel = 2130969391;
        public static final int manualIbanDigitCheckLabel = 2130969392;
        public static final int manualIbanDuplicateLabel = 2130969393;
        public static final int manualIbanInputLabel = 2130969394;
        public static final int manualIbanNotValidLabel = 2130969395;
        public static final int manualIbanSuccessLabel = 2130969396;
        public static final int manualIbanTitleLabel = 2130969397;
        public static final int nextButton = 2130969549;
        public static final int randomButton = 2130969641;
        public static final int randomText = 2130969642;
        public static final int searchLabel = 2130969675;
        public static final int titleLabel = 2130969931;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099708;
        public static final int grey = 2131099872;
        public static final int greySecondary = 2131099873;
        public static final int red = 2131100425;
        public static final int redForDark = 2131100426;
        public static final int white = 2131100505;
        public static final int yellow = 2131100512;

        private color() {
        }
    }

    public static final class dimen {
        public static final int buttonHeight = 2131165310;
        public static final int buttonTextSize = 2131165311;
        public static final int buttonWidth = 2131165312;
        public static final int fab_margin = 2131165408;
        public static final int headlineSize = 2131165429;
        public static final int imageHeight = 2131165437;
        public static final int imageWidth = 2131165438;
        public static final int inputHeight = 2131165440;
        public static final int smallTextSize = 2131165960;
        public static final int textSize = 2131165963;
        public static final int wrap_content = 2131166016;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_bg = 2131230929;
        public static final int ic_launcher_background = 2131231190;
        public static final int ic_launcher_foreground = 2131231191;
        public static final int input_bg = 2131231415;
        public static final int playlist_plus = 2131231524;

        private drawable() {
        }
    }

    public static final class font {
        public static final int barlow_condensed = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int Choice = 2131361798;
        public static final int CustomerDetails = 2131361799;
        public static final int accountWrapper = 2131361872;
        public static final int account_iban = 2131361873;
        public static final int account_list_view = 2131361874;
        public static final int account_name = 2131361875;
        public static final int accounts = 2131361876;
        public static final int action_settings = 2131361934;
        public static final int authUrl = 2131361975;
        public static final int bank_bic = 2131361999;
        public static final int bank_logo = 2131362000;
        public static final int bank_logo_url_preserver = 2131362001;
        public static final int bank_name = 2131362002;
        public static final int button_first = 2131362069;
        public static final int button_register = 2131362074;
        public static final int button_second = 2131362076;
        public static final int button_third = 2131362077;
        public static final int consentProgressBar = 2131362158;
        public static final int consent_back_button = 2131362159;
        public static final int consent_info_headline = 2131362160;
        public static final int consent_info_text = 2131362161;
        public static final int country = 2131362181;
        public static final int detailscheck = 2131362279;
        public static final int dob = 2131362304;
        public static final int duplicate_message = 2131362316;
        public static final int email = 2131362327;
        public static final int error_message = 2131362347;
        public static final int error_message_bank_code = 2131362348;
        public static final int error_message_check_digit = 2131362349;
        public static final int error_message_country_code = 2131362350;
        public static final int firstname = 2131362382;
        public static final int institutionWrapper = 2131362481;
        public static final int institution_cancel_button = 2131362482;
        public static final int institution_not_in_list_button = 2131362483;
        public static final int lastname = 2131362513;
        public static final int list_view = 2131362538;
        public static final int locality = 2131362547;
        public static final int nav_host_fragment_content_main = 2131362665;
        public static final int parent = 2131362747;
        public static final int phone = 2131362783;
        public static final int postalcode = 2131362796;
        public static final int scrollcontainer = 2131362913;
        public static final int scrollview = 2131362914;
        public static final int second_fragment_header = 2131362933;
        public static final int second_fragment_intro = 2131362934;
        public static final int street = 2131363076;
        public static final int success_message = 2131363085;
        public static final int textView = 2131363130;
        public static final int text_input_edit_text_iban = 2131363136;
        public static final int text_input_search_institution = 2131363139;
        public static final int toolbar = 2131363163;
        public static final int webview = 2131363223;

        private id() {
        }
    }

    public static final class layout {
        public static final int account = 2131558428;
        public static final int accounts = 2131558429;
        public static final int activity_main = 2131558436;
        public static final int choice = 2131558464;
        public static final int consent = 2131558466;
        public static final int content_main = 2131558467;
        public static final int customer_details = 2131558469;
        public static final int fragment_third = 2131558529;
        public static final int institution = 2131558536;
        public static final int institutions = 2131558537;
        public static final int manual_iban_entry = 2131558552;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account_label = 2132019369;
        public static final int action_settings = 2132019370;
        public static final int app_name = 2132019386;
        public static final int asset_statements = 2132019388;
        public static final int authorize = 2132019391;
        public static final int cancel = 2132019407;
        public static final int check_data = 2132019415;
        public static final int city = 2132019423;
        public static final int consent_label = 2132019452;
        public static final int consent_next = 2132019453;
        public static final int country = 2132019461;
        public static final int detailscheck = 2132019808;
        public static final int dob = 2132019812;
        public static final int duplicate = 2132019814;
        public static final int email = 2132019815;
        public static final int exit_flow = 2132019823;
        public static final int first_fragment_label = 2132019850;
        public static final int firstname = 2132019851;
        public static final int full_name = 2132019858;
        public static final int institutions_label = 2132019984;
        public static final int institutions_load_more = 2132019985;
        public static final int lastname = 2132019989;
        public static final int locality = 2132023055;
        public static final int missing_iban = 2132023090;
        public static final int next = 2132023152;
        public static final int not_in_list = 2132023155;
        public static final int not_valid = 2132023158;
        public static final int not_valid_bank_code = 2132023159;
        public static final int not_valid_country_code = 2132023160;
        public static final int not_valid_digit = 2132023161;
        public static final int phone = 2132023247;
        public static final int postalcode = 2132023266;
        public static final int previous = 2132023270;
        public static final int register = 2132023282;
        public static final int search_institution = 2132023291;
        public static final int second_fragment_header = 2132023293;
        public static final int second_fragment_iban = 2132023294;
        public static final int second_fragment_intro = 2132023295;
        public static final int second_fragment_label = 2132023296;
        public static final int selectAccount = 2132023298;
        public static final int street = 2132023312;
        public static final int success = 2132023316;
        public static final int success_headline = 2132023317;
        public static final int third_fragment_label = 2132023334;

        private string() {
        }
    }

    public static final class style {
        public static final int BackButton = 2132082700;
        public static final int BackButton_Dark = 2132082701;
        public static final int Button = 2132082987;
        public static final int Button_Dark = 2132082990;
        public static final int CancelButton = 2132083003;
        public static final int CancelButton_Dark = 2132083004;
        public static final int CustomTheme = 2132083019;
        public static final int CustomTheme_Consent = 2132083020;
        public static final int CustomTheme_Dark = 2132083021;
        public static final int CustomTheme_Dark_Consent = 2132083022;
        public static final int CustomTheme_Dark_Institutions = 2132083023;
        public static final int CustomTheme_Dark_ManualIbanEntry = 2132083024;
        public static final int CustomTheme_Institutions = 2132083025;
        public static final int CustomTheme_ManualIbanEntry = 2132083026;
        public static final int ErrorText = 2132083035;
        public static final int ErrorText_Dark = 2132083036;
        public static final int HeadlineLabel = 2132083056;
        public static final int HeadlineLabel_Dark = 2132083057;
        public static final int Image = 2132083060;
        public static final int Input = 2132083061;
        public static final int InputLabel = 2132083062;
        public static final int InputLabel_Dark = 2132083063;
        public static final int PrimaryButton = 2132083196;
        public static final int PrimaryButton_Dark = 2132083197;
        public static final int SearchLabel = 2132083228;
        public static final int SearchLabel_Dark = 2132083229;
        public static final int Text = 2132083291;
        public static final int TextLabel = 2132083437;
        public static final int TextLabelSmall = 2132083439;
        public static final int TextLabelSmall_Dark = 2132083440;
        public static final int TextLabel_Dark = 2132083438;
        public static final int Theme_ZwSDK = 2132083571;
        public static final int Theme_ZwSDK_AppBarOverlay = 2132083572;
        public static final int Theme_ZwSDK_Consent = 2132083573;
        public static final int Theme_ZwSDK_IbanSuccess = 2132083574;
        public static final int Theme_ZwSDK_Institutions = 2132083575;
        public static final int Theme_ZwSDK_ManualIbanEntry = 2132083576;
        public static final int Theme_ZwSDK_NoActionBar = 2132083577;
        public static final int Theme_ZwSDK_PopupOverlay = 2132083578;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132279296;
        public static final int data_extraction_rules = 2132279297;

        private xml() {
        }
    }
}
