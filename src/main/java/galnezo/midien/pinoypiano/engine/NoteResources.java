/*
 * Holds integer ids as public static final int fields that are read by name: the SoundProvider
 * classes such as C3Sound return one of them from getSoundId as the Playable resource id. Each
 * note field is named by a pitch letter, an optional sharp and an octave digit from 1 to 7, which
 * gives one field per PitchName constant except EMPTY. The note fields get their values in the
 * static initializer, while the other fields are set where they are declared. Values rise in
 * ascending order of the field names' text across the class, and no two fields share a value.
 */
package galnezo.midien.pinoypiano.engine;

/**
 * Being abstract with only static members, the class acts as a namespace and can't be instantiated
 * directly.
 */
public abstract class NoteResources {
	/**
	 * Blank finals: each note field must be assigned exactly once in the static block below, or
	 * the class won't compile.
	 */
	public static final int a1w;
	public static final int a2w;
	public static final int a3w;
	public static final int a4w;
	public static final int a5w;
	public static final int a6w;
	public static final int a7w;
	/**
	 * Fields with a constant initializer like this one are constant variables, so the compiler
	 * copies their values into the code that reads them. Changing one means recompiling those
	 * readers, which is not the case for the note fields.
	 */
	public static final int abc_action_bar_home_description = 2131427335;
	public static final int abc_action_bar_up_description = 2131427336;
	public static final int abc_action_menu_overflow_description = 2131427337;
	public static final int abc_action_mode_done = 2131427338;
	public static final int abc_activity_chooser_view_see_all = 2131427339;
	public static final int abc_activitychooserview_choose_application = 2131427340;
	public static final int abc_capital_off = 2131427341;
	public static final int abc_capital_on = 2131427342;
	public static final int abc_font_family_body_1_material = 2131427343;
	public static final int abc_font_family_body_2_material = 2131427344;
	public static final int abc_font_family_button_material = 2131427345;
	public static final int abc_font_family_caption_material = 2131427346;
	public static final int abc_font_family_display_1_material = 2131427347;
	public static final int abc_font_family_display_2_material = 2131427348;
	public static final int abc_font_family_display_3_material = 2131427349;
	public static final int abc_font_family_display_4_material = 2131427350;
	public static final int abc_font_family_headline_material = 2131427351;
	public static final int abc_font_family_menu_material = 2131427352;
	public static final int abc_font_family_subhead_material = 2131427353;
	public static final int abc_font_family_title_material = 2131427354;
	public static final int abc_menu_alt_shortcut_label = 2131427355;
	public static final int abc_menu_ctrl_shortcut_label = 2131427356;
	public static final int abc_menu_delete_shortcut_label = 2131427357;
	public static final int abc_menu_enter_shortcut_label = 2131427358;
	public static final int abc_menu_function_shortcut_label = 2131427359;
	public static final int abc_menu_meta_shortcut_label = 2131427360;
	public static final int abc_menu_shift_shortcut_label = 2131427361;
	public static final int abc_menu_space_shortcut_label = 2131427362;
	public static final int abc_menu_sym_shortcut_label = 2131427363;
	public static final int abc_prepend_shortcut_label = 2131427364;
	public static final int abc_search_hint = 2131427365;
	public static final int abc_searchview_description_clear = 2131427366;
	public static final int abc_searchview_description_query = 2131427367;
	public static final int abc_searchview_description_search = 2131427368;
	public static final int abc_searchview_description_submit = 2131427369;
	public static final int abc_searchview_description_voice = 2131427370;
	public static final int abc_shareactionprovider_share_with = 2131427371;
	public static final int abc_shareactionprovider_share_with_application = 2131427372;
	public static final int abc_toolbar_collapse_description = 2131427373;
	public static final int app_name = 2131427374;
	/**
	 * Sharp groups exist only for A, C, D, F and G, matching PitchName, so there is no B sharp or
	 * E sharp field.
	 */
	public static final int asharp1w;
	public static final int asharp2w;
	public static final int asharp3w;
	public static final int asharp4w;
	public static final int asharp5w;
	public static final int asharp6w;
	public static final int asharp7w;
	public static final int b1w;
	public static final int b2w;
	public static final int b3w;
	public static final int b4w;
	public static final int b5w;
	public static final int b6w;
	public static final int b7w;
	public static final int c1w;
	public static final int c2w;
	public static final int c3w;
	public static final int c4w;
	public static final int c5w;
	public static final int c6w;
	public static final int c7w;
	public static final int csharp1w;
	public static final int csharp2w;
	public static final int csharp3w;
	public static final int csharp4w;
	public static final int csharp5w;
	public static final int csharp6w;
	public static final int csharp7w;
	public static final int d1w;
	public static final int d2w;
	public static final int d3w;
	public static final int d4w;
	public static final int d5w;
	public static final int d6w;
	public static final int d7w;
	public static final int dsharp1w;
	public static final int dsharp2w;
	public static final int dsharp3w;
	public static final int dsharp4w;
	public static final int dsharp5w;
	public static final int dsharp6w;
	public static final int dsharp7w;
	public static final int e1w;
	public static final int e2w;
	public static final int e3w;
	public static final int e4w;
	public static final int e5w;
	public static final int e6w;
	public static final int e7w;
	public static final int f1w;
	public static final int f2w;
	public static final int f3w;
	public static final int f4w;
	public static final int f5w;
	public static final int f6w;
	public static final int f7w;
	public static final int fsharp1w;
	public static final int fsharp2w;
	public static final int fsharp3w;
	public static final int fsharp4w;
	public static final int fsharp5w;
	public static final int fsharp6w;
	public static final int fsharp7w;
	public static final int g1w;
	public static final int g2w;
	public static final int g3w;
	public static final int g4w;
	public static final int g5w;
	public static final int g6w;
	public static final int g7w;
	public static final int gsharp1w;
	public static final int gsharp2w;
	public static final int gsharp3w;
	public static final int gsharp4w;
	public static final int gsharp5w;
	public static final int gsharp6w;
	public static final int gsharp7w;
	/**
	 * The value order follows the name's text, not its number: leron_btrack_100 gets the lowest of
	 * these three values, ahead of _80 and _90.
	 */
	public static final int leron_btrack_100 = 2131427495;
	public static final int leron_btrack_80 = 2131427496;
	public static final int leron_btrack_90 = 2131427497;
	public static final int metronome = 2131427499;
	public static final int search_menu_title = 2131427501;
	public static final int status_bar_notification_info_overflow = 2131427502;

	static {
		// Runs once, when the class is initialized. Reading a note field such as c3w from
		// C3Sound.getSoundId triggers it, while the inline constants are copied at compile time
		// and don't. Within a group, octave n sits n minus 1 above octave 1: a3w is 2131427328 + 2
		// = 2131427330.
		a1w = 2131427328;
		a2w = 2131427329;
		a3w = 2131427330;
		a4w = 2131427331;
		a5w = 2131427332;
		a6w = 2131427333;
		a7w = 2131427334;

		asharp1w = 2131427375;
		asharp2w = 2131427376;
		asharp3w = 2131427377;
		asharp4w = 2131427378;
		asharp5w = 2131427379;
		asharp6w = 2131427380;
		asharp7w = 2131427381;

		b1w = 2131427382;
		b2w = 2131427383;
		b3w = 2131427384;
		b4w = 2131427385;
		b5w = 2131427386;
		b6w = 2131427387;
		b7w = 2131427388;

		// Read by C3Sound and C5Sound.
		c1w = 2131427389;
		c2w = 2131427390;
		c3w = 2131427391;
		c4w = 2131427392;
		c5w = 2131427393;
		c6w = 2131427394;
		c7w = 2131427395;

		// Groups aren't contiguous with each other: c7w is 2131427395 but csharp1w is 2131427416,
		// so an octave offset only works inside one letter group.
		csharp1w = 2131427416;
		csharp2w = 2131427417;
		csharp3w = 2131427418;
		csharp4w = 2131427419;
		csharp5w = 2131427420;
		csharp6w = 2131427421;
		csharp7w = 2131427422;

		d1w = 2131427423;
		d2w = 2131427424;
		d3w = 2131427425;
		d4w = 2131427426;
		d5w = 2131427427;
		d6w = 2131427428;
		d7w = 2131427429;

		dsharp1w = 2131427431;
		dsharp2w = 2131427432;
		dsharp3w = 2131427433;
		dsharp4w = 2131427434;
		dsharp5w = 2131427435;
		dsharp6w = 2131427436;
		dsharp7w = 2131427437;

		// e4w is read by E4Sound.
		e1w = 2131427438;
		e2w = 2131427439;
		e3w = 2131427440;
		e4w = 2131427441;
		e5w = 2131427442;
		e6w = 2131427443;
		e7w = 2131427444;

		f1w = 2131427445;
		f2w = 2131427446;
		f3w = 2131427447;
		f4w = 2131427448;
		f5w = 2131427449;
		f6w = 2131427450;
		f7w = 2131427451;

		fsharp1w = 2131427455;
		fsharp2w = 2131427456;
		fsharp3w = 2131427457;
		fsharp4w = 2131427458;
		fsharp5w = 2131427459;
		fsharp6w = 2131427460;
		fsharp7w = 2131427461;

		// g6w is read by G6Sound.
		g1w = 2131427462;
		g2w = 2131427463;
		g3w = 2131427464;
		g4w = 2131427465;
		g5w = 2131427466;
		g6w = 2131427467;
		g7w = 2131427468;

		// Last of the 84 note fields (12 groups of seven); gsharp7w, 2131427480, is the largest
		// note value.
		gsharp1w = 2131427474;
		gsharp2w = 2131427475;
		gsharp3w = 2131427476;
		gsharp4w = 2131427477;
		gsharp5w = 2131427478;
		gsharp6w = 2131427479;
		gsharp7w = 2131427480;
	}
}
