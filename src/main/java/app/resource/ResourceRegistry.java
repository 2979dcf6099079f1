/*
 * Maps string keys for sections, detail labels, app categories and channels to Android string,
 * mipmap and color resource ids, and level numbers 1 to 18 to level icons. The constructor only
 * makes empty maps; initMaps() fills them and must run before any lookup, or every getter reports
 * a miss. The four getters treat a missing key or a non-positive id as absent and fall back to an
 * empty string, 0 or a welfare color. Two pairs of fields share the texts "preregistration" and
 * "recharge", so later puts replace earlier ones.
 */
package app.resource;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import com.telvovex.appcenter.R;

/**
 * Resource registry singleton class.
 */
public class ResourceRegistry {

    /**
     * Values are string resource ids read by getStringValue. preregistrationSection and
     * rechargeDetailType are put after preregistrationType and rechargeType with the same text, so
     * "preregistration" maps to R.string.label_preregistration and "recharge" to
     * R.string.label_recharge.
     */
    public Map<String, java.lang.Integer> stringIds;
    /**
     * Icon ids read by getIconId; only channels, detail labels and sections have entries, so a
     * category name such as "Action" yields 0.
     */
    public Map<String, java.lang.Integer> iconIds;
    /**
     * Background color ids for labels. Only the detail label types and the channels are present,
     * so keys such as "recharge", "hot" or any category name get the welfare fallback.
     */
    public Map<String, java.lang.Integer> labelBackgroundColorIds;
    /**
     * Holds exactly the same keys as labelBackgroundColorIds, with text color ids for the matching
     * label; getLabelTextColorId reads it with a welfare fallback.
     */
    public Map<String, java.lang.Integer> labelTextColorIds;
    /**
     * Maps level numbers to level icon ids for levels 1 through 18. There is no getter, so callers
     * read the map directly and get null for any other level.
     */
    public Map<java.lang.Integer, java.lang.Integer> levelIconIds;
    /**
     * Section type keys; their texts serve as map keys, not display text. These are plain mutable
     * fields, so changing one after initMaps() does not change the keys already stored, and
     * lookups with the new text miss.
     */
    public String applicationType = "application";
    /**
     * Holds the same text as preregistrationSection, so the two share one entry in every map.
     */
    public String preregistrationType = "preregistration";
    public String recommendType = "recommend";

    public String giftType = "gift";
    public String activityType = "activity";
    public String toolType = "tool";
    public String rechargeType = "recharge";

    /**
     * crossType through downloadType are further section keys with a string and an icon but no
     * label colors.
     */
    public String crossType = "cross";
    public String hotType = "hot";
    public String videoType = "video";
    public String popularType = "popular";
    public String freshType = "fresh";
    public String downloadType = "download";

    /**
     * Detail label keys. All but rechargeDetailType have both label colors, and the two that share
     * text with a section lose their icon entry to that section's later put.
     */
    public String gameDetailType = "gameDetail";
    public String preregistrationSection = "preregistration";
    public String giftDetailType = "giftDetail";
    public String toolDetailType = "toolDetail";
    public String activityDetailType = "activityDetail";
    public String recommendDetailType = "recommendDetail";
    /**
     * Same text as rechargeType. Its string entry wins because it is put later, its icon entry
     * loses for the same reason, and it has no color entries.
     */
    public String rechargeDetailType = "recharge";

    /**
     * Category keys map only to strings, so getIconId returns 0 for them and the color getters
     * return the welfare defaults.
     */
    public String actionCategory = "Action";
    public String adventureCategory = "Adventure";
    public String arcadeCategory = "Arcade";
    public String artDesignCategory = "ArtDesign";
    public String augmentedRealityCategory = "AugmentedReality";
    public String autoVehiclesCategory = "AutoVehicles";
    public String beautyCategory = "Beauty";
    public String boardCategory = "Board";
    public String booksReferenceCategory = "BooksReference";
    public String businessCategory = "Business";
    public String cardCategory = "Card";
    public String casinoCategory = "Casino";
    public String casualCategory = "Casual";
    public String comicsCategory = "Comics";
    public String communicationCategory = "Communication";
    public String datingCategory = "Dating";
    public String daydreamCategory = "Daydream";
    public String educationCategory = "Education";
    public String educationalCategory = "Educational";
    public String entertainmentCategory = "Entertainment";
    public String eventsCategory = "Events";
    public String financeCategory = "Finance";
    public String foodDrinkCategory = "FoodDrink";
    public String healthFitnessCategory = "HealthFitness";
    public String houseHomeCategory = "HouseHome";
    public String librariesDemoCategory = "LibrariesDemo";
    public String lifestyleCategory = "Lifestyle";
    public String mapsNavigationCategory = "MapsNavigation";
    public String medicalCategory = "Medical";
    public String musicCategory = "Music";
    public String musicAudioCategory = "MusicAudio";
    public String newsMagazinesCategory = "NewsMagazines";
    public String parentingCategory = "Parenting";
    public String personalizationCategory = "Personalization";
    public String photographyCategory = "Photography";
    public String productivityCategory = "Productivity";
    public String puzzleCategory = "Puzzle";
    public String racingCategory = "Racing";
    public String rolePlayingCategory = "RolePlaying";
    public String shoppingCategory = "Shopping";
    public String simulationCategory = "Simulation";
    public String socialCategory = "Social";
    public String sportsCategory = "Sports";
    public String strategyCategory = "Strategy";
    public String toolsCategory = "Tools";
    public String travelLocalCategory = "TravelLocal";
    public String triviaCategory = "Trivia";
    public String videoPlayersEditorsCategory = "VideoPlayersEditors";
    public String wearOsCategory = "WearOSbyGoogle";
    public String weatherCategory = "Weather";
    public String wordCategory = "Word";

    /**
     * Channel keys start here; each channel has a string, an icon and the shared channel
     * background and text colors.
     */
    public String topupPromo = "TopupPromo";

    /**
     * The language channels share one icon, R.mipmap.ic_channel_language, and differ only in their
     * string.
     */
    public String korean = "Korean";
    public String japanese = "Japanese";
    public String traditionalChinese = "TraditionalChinese";
    public String english = "English";
    public String global = "Global";
    public String vietnamese = "Vietnamese";
    public String thai = "Thai";

    public String obt = "OBT";
    public String fastDownload = "Fastdownload";
    public String googlePlay = "GooglePlay";

    /**
     * Public and assignable, so other code may replace the shared instance; if it is set to null,
     * getInstance() creates a new one with empty maps.
     */
    public static ResourceRegistry instance;

    /**
     * Creates the instance on first call without filling its maps; the caller must still run
     * initMaps() once on it.
     */
    public static ResourceRegistry getInstance() {
        if (instance == null) {
            instance = new ResourceRegistry();
        }

        return instance;
    }

    /**
     * Looks the key up in stringIds and resolves the id through the context, so the text follows
     * that context's locale and configuration. Example: "hot" gives the text of
     * R.string.section_hot. An unknown key such as "Weekly", a null key or any key before
     * initMaps() gives "".
     */
    public String getStringValue(Context context, String key) {
        Integer value = stringIds.get(key);
        // The empty string is the miss value, so callers cannot tell a missing key from an empty
        // resource.
        String resValue = "";

        // Non-positive ids count as absent, just like missing keys, so context.getString is only
        // called with a positive id.
        if ((value != null) && (value > 0)) {
            resValue = context.getString(value);
        }

        return resValue;
    }

    /**
     * Only allocates the five maps; every getter works right away but finds nothing until
     * initMaps() fills them.
     */
    public ResourceRegistry() {
        stringIds = new HashMap<>();
        iconIds = new HashMap<>();
        labelBackgroundColorIds = new HashMap<>();
        labelTextColorIds = new HashMap<>();
        levelIconIds = new HashMap<>();
    }

    /**
     * Fills all five maps; a second call puts the same pairs again and leaves the contents as they
     * were. Order matters where two fields hold the same text, because HashMap.put replaces the
     * earlier value.
     */
    public void initMaps() {
        try {
            /**
             * String ids
             */
            stringIds.put(applicationType, R.string.section_application);
            // Replaced later in this map by preregistrationSection's put, which uses the same key
            // "preregistration".
            stringIds.put(preregistrationType, R.string.section_preregistration);
            stringIds.put(recommendType, R.string.section_recommend);
            stringIds.put(giftType, R.string.section_gift);
            stringIds.put(activityType, R.string.section_activity);
            stringIds.put(toolType, R.string.section_tool);
            // Replaced by rechargeDetailType's put below under the shared key "recharge", so
            // getStringValue("recharge") returns the R.string.label_recharge text.
            stringIds.put(rechargeType, R.string.section_recharge);

            stringIds.put(crossType, R.string.section_cross);

            stringIds.put(hotType, R.string.section_hot);
            stringIds.put(videoType, R.string.section_video);
            stringIds.put(popularType, R.string.section_popular);
            stringIds.put(freshType, R.string.section_fresh);
            stringIds.put(downloadType, R.string.section_download);

            stringIds.put(gameDetailType, R.string.label_game_detail);
            // Overwrites the section string set above for "preregistration"; this label string is
            // the one getStringValue returns.
            stringIds.put(preregistrationSection, R.string.label_preregistration);
            stringIds.put(giftDetailType, R.string.label_gift_detail);
            stringIds.put(toolDetailType, R.string.label_tool_detail);
            stringIds.put(activityDetailType, R.string.label_activity_detail);
            stringIds.put(recommendDetailType, R.string.label_recommend_detail);
            stringIds.put(rechargeDetailType, R.string.label_recharge);

            stringIds.put(actionCategory, R.string.category_action);
            stringIds.put(adventureCategory, R.string.category_adventure);
            stringIds.put(arcadeCategory, R.string.category_arcade);
            stringIds.put(artDesignCategory, R.string.category_art_design);
            stringIds.put(augmentedRealityCategory, R.string.category_augmented_reality);
            stringIds.put(autoVehiclesCategory, R.string.category_auto_vehicles);
            stringIds.put(beautyCategory, R.string.category_beauty);
            stringIds.put(boardCategory, R.string.category_board);
            stringIds.put(booksReferenceCategory, R.string.category_books_reference);
            stringIds.put(businessCategory, R.string.category_business);
            stringIds.put(cardCategory, R.string.category_card);
            stringIds.put(casinoCategory, R.string.category_casino);
            stringIds.put(casualCategory, R.string.category_casual);
            stringIds.put(comicsCategory, R.string.category_comics);
            stringIds.put(communicationCategory, R.string.category_communication);
            stringIds.put(datingCategory, R.string.category_dating);
            stringIds.put(daydreamCategory, R.string.category_daydream);
            stringIds.put(educationCategory, R.string.category_education);
            stringIds.put(educationalCategory, R.string.category_educational);
            stringIds.put(entertainmentCategory, R.string.category_entertainment);
            stringIds.put(eventsCategory, R.string.category_events);
            stringIds.put(financeCategory, R.string.category_finance);
            stringIds.put(foodDrinkCategory, R.string.category_food_drink);
            stringIds.put(healthFitnessCategory, R.string.category_health_fitness);
            stringIds.put(houseHomeCategory, R.string.category_house_home);
            stringIds.put(librariesDemoCategory, R.string.category_libraries_demo);
            stringIds.put(lifestyleCategory, R.string.category_lifestyle);
            stringIds.put(mapsNavigationCategory, R.string.category_maps_navigation);
            stringIds.put(medicalCategory, R.string.category_medical);
            stringIds.put(musicCategory, R.string.category_music);
            stringIds.put(musicAudioCategory, R.string.category_music_audio);
            stringIds.put(newsMagazinesCategory, R.string.category_news_magazines);
            stringIds.put(parentingCategory, R.string.category_parenting);
            stringIds.put(personalizationCategory, R.string.category_personalization);
            stringIds.put(photographyCategory, R.string.category_photography);
            stringIds.put(productivityCategory, R.string.category_productivity);
            stringIds.put(puzzleCategory, R.string.category_puzzle);
            stringIds.put(racingCategory, R.string.category_racing);
            stringIds.put(rolePlayingCategory, R.string.category_role_playing);
            stringIds.put(shoppingCategory, R.string.category_shopping);
            stringIds.put(simulationCategory, R.string.category_simulation);
            stringIds.put(socialCategory, R.string.category_social);
            stringIds.put(sportsCategory, R.string.category_sports);
            stringIds.put(strategyCategory, R.string.category_strategy);
            stringIds.put(toolsCategory, R.string.category_tools);
            stringIds.put(travelLocalCategory, R.string.category_travel_local);
            stringIds.put(triviaCategory, R.string.category_trivia);
            stringIds.put(videoPlayersEditorsCategory, R.string.category_video_players_editors);
            stringIds.put(wearOsCategory, R.string.category_wear_os);
            stringIds.put(weatherCategory, R.string.category_weather);
            stringIds.put(wordCategory, R.string.category_word);

            stringIds.put(topupPromo, R.string.channel_topup_promo);
            stringIds.put(korean, R.string.channel_korean);
            stringIds.put(japanese, R.string.channel_japanese);
            stringIds.put(traditionalChinese, R.string.channel_traditional_chinese);
            stringIds.put(english, R.string.channel_english);
            stringIds.put(global, R.string.channel_global);
            stringIds.put(vietnamese, R.string.channel_vietnamese);
            stringIds.put(thai, R.string.channel_thai);
            stringIds.put(obt, R.string.channel_obt);
            stringIds.put(fastDownload, R.string.channel_fast_download);
            stringIds.put(googlePlay, R.string.channel_google_play);

            /**
             * Layout ids
             */
            iconIds.put(topupPromo, R.mipmap.ic_channel_topup_promo);
            // Every language channel points at the same icon id, so getIconId cannot tell them
            // apart.
            iconIds.put(korean, R.mipmap.ic_channel_language);
            iconIds.put(japanese, R.mipmap.ic_channel_language);
            iconIds.put(traditionalChinese, R.mipmap.ic_channel_language);
            iconIds.put(english, R.mipmap.ic_channel_language);
            iconIds.put(global, R.mipmap.ic_channel_language);
            iconIds.put(vietnamese, R.mipmap.ic_channel_language);
            iconIds.put(thai, R.mipmap.ic_channel_language);
            iconIds.put(obt, R.mipmap.ic_channel_obt);
            iconIds.put(fastDownload, R.mipmap.ic_channel_fast_download);
            iconIds.put(googlePlay, R.mipmap.ic_channel_google_play);

            iconIds.put(gameDetailType, R.mipmap.ic_label_game_detail);
            // Stored under the shared "preregistration" key, which preregistrationType's put below
            // overwrites, so that put's id wins.
            iconIds.put(preregistrationSection, R.mipmap.ic_label_preregistration);
            iconIds.put(giftDetailType, R.mipmap.ic_label_gift_detail);
            iconIds.put(toolDetailType, R.mipmap.ic_label_tool_detail);
            iconIds.put(activityDetailType, R.mipmap.ic_label_activity_detail);
            iconIds.put(recommendDetailType, R.mipmap.ic_label_recommend_detail);
            // Replaced by rechargeType's put below under the shared "recharge" key, so rechargeType's
            // icon is the one kept.
            iconIds.put(rechargeDetailType, R.mipmap.ic_label_recharge);

            iconIds.put(applicationType, R.mipmap.ic_section_application);
            // Wins over preregistrationSection's put above, because both use the key "preregistration".
            iconIds.put(preregistrationType, R.mipmap.ic_section_preregistration);
            iconIds.put(recommendType, R.mipmap.ic_section_recommend);
            iconIds.put(giftType, R.mipmap.ic_section_gift);
            iconIds.put(activityType, R.mipmap.ic_section_activity);
            iconIds.put(toolType, R.mipmap.ic_section_tool);
            iconIds.put(rechargeType, R.mipmap.ic_section_recharge);
            iconIds.put(crossType, R.mipmap.ic_section_cross);
            iconIds.put(hotType, R.mipmap.ic_section_hot);
            iconIds.put(videoType, R.mipmap.ic_section_video);
            iconIds.put(popularType, R.mipmap.ic_section_popular);
            iconIds.put(freshType, R.mipmap.ic_section_fresh);
            iconIds.put(downloadType, R.mipmap.ic_section_download);

            /**
             * Int ids
             */
            labelBackgroundColorIds.put(gameDetailType, R.color.label_bg_game);
            // Shares the key "preregistration" with the section type, so that section also gets
            // the welfare background; labelTextColorIds does the same for its text color.
            labelBackgroundColorIds.put(preregistrationSection, R.color.label_bg_welfare);
            labelBackgroundColorIds.put(giftDetailType, R.color.label_bg_welfare);
            labelBackgroundColorIds.put(toolDetailType, R.color.label_bg_tool);
            labelBackgroundColorIds.put(activityDetailType, R.color.label_bg_welfare);
            labelBackgroundColorIds.put(recommendDetailType, R.color.label_bg_game);

            // rechargeDetailType is left out of both color maps, so "recharge" takes the welfare
            // fallbacks in the color getters. All channels share one background id.
            labelBackgroundColorIds.put(topupPromo, R.color.label_bg_channel);
            labelBackgroundColorIds.put(korean, R.color.label_bg_channel);
            labelBackgroundColorIds.put(japanese, R.color.label_bg_channel);
            labelBackgroundColorIds.put(traditionalChinese, R.color.label_bg_channel);
            labelBackgroundColorIds.put(english, R.color.label_bg_channel);
            labelBackgroundColorIds.put(global, R.color.label_bg_channel);
            labelBackgroundColorIds.put(vietnamese, R.color.label_bg_channel);
            labelBackgroundColorIds.put(thai, R.color.label_bg_channel);
            labelBackgroundColorIds.put(obt, R.color.label_bg_channel);
            labelBackgroundColorIds.put(fastDownload, R.color.label_bg_channel);
            labelBackgroundColorIds.put(googlePlay, R.color.label_bg_channel);

            /**
             * Flag ids
             */
            labelTextColorIds.put(gameDetailType, R.color.label_text_game);
            labelTextColorIds.put(preregistrationSection, R.color.label_text_welfare);
            labelTextColorIds.put(giftDetailType, R.color.label_text_welfare);
            labelTextColorIds.put(toolDetailType, R.color.label_text_tool);
            labelTextColorIds.put(activityDetailType, R.color.label_text_welfare);
            labelTextColorIds.put(recommendDetailType, R.color.label_text_game);


            // Channel text colors match the channel background entries key for key, so each
            // channel label pairs label_bg_channel with label_text_channel.
            labelTextColorIds.put(topupPromo, R.color.label_text_channel);
            labelTextColorIds.put(korean, R.color.label_text_channel);
            labelTextColorIds.put(japanese, R.color.label_text_channel);
            labelTextColorIds.put(traditionalChinese, R.color.label_text_channel);
            labelTextColorIds.put(english, R.color.label_text_channel);
            labelTextColorIds.put(global, R.color.label_text_channel);
            labelTextColorIds.put(vietnamese, R.color.label_text_channel);
            labelTextColorIds.put(thai, R.color.label_text_channel);
            labelTextColorIds.put(obt, R.color.label_text_channel);
            labelTextColorIds.put(fastDownload, R.color.label_text_channel);
            labelTextColorIds.put(googlePlay, R.color.label_text_channel);

            // Keys 1 to 18 are autoboxed Integers. get(0) or get(19) returns null, which throws a
            // NullPointerException if unboxed into an int.
            levelIconIds.put(1, R.mipmap.ic_level_1);
            levelIconIds.put(2, R.mipmap.ic_level_2);
            levelIconIds.put(3, R.mipmap.ic_level_3);
            levelIconIds.put(4, R.mipmap.ic_level_4);
            levelIconIds.put(5, R.mipmap.ic_level_5);

            levelIconIds.put(6, R.mipmap.ic_level_6);
            levelIconIds.put(7, R.mipmap.ic_level_7);
            levelIconIds.put(8, R.mipmap.ic_level_8);
            levelIconIds.put(9, R.mipmap.ic_level_9);
            levelIconIds.put(10, R.mipmap.ic_level_10);

            levelIconIds.put(11, R.mipmap.ic_level_11);
            levelIconIds.put(12, R.mipmap.ic_level_12);
            levelIconIds.put(13, R.mipmap.ic_level_13);
            levelIconIds.put(14, R.mipmap.ic_level_14);
            levelIconIds.put(15, R.mipmap.ic_level_15);

            levelIconIds.put(16, R.mipmap.ic_level_16);
            levelIconIds.put(17, R.mipmap.ic_level_17);
            levelIconIds.put(18, R.mipmap.ic_level_18);

        } catch (Exception ex) {

        }
    }

    /**
     * Returns the icon id for a key, or 0 when the key is missing or its id is not positive;
     * Android uses 0 as the null resource id. Example: "Korean" gives R.mipmap.ic_channel_language
     * and "Action" gives 0.
     */
    public int getIconId(String name) {
        Integer iconId = iconIds.get(name);

        if ((iconId != null) && (iconId > 0)) {
            return iconId;
        }

        return 0;
    }

    /**
     * A missing key falls back to R.color.label_bg_welfare rather than 0, so every key gets a
     * usable color. Example: "Thai" gives label_bg_channel, while "recharge" and "Puzzle" give
     * label_bg_welfare.
     */
    public int getLabelBackgroundColorId(String name) {
        Integer value = labelBackgroundColorIds.get(name);

        if ((value != null) && (value > 0)) {
            return value;
        }

        return R.color.label_bg_welfare;
    }

    /**
     * Works like getLabelBackgroundColorId, using the text color map and
     * R.color.label_text_welfare as the fallback. Because initMaps() fills both maps with the same
     * keys, a key's text and background colors either both come from its entries or both from the
     * welfare pair.
     */
    public int getLabelTextColorId(String name) {
        Integer value = labelTextColorIds.get(name);

        if ((value != null) && (value > 0)) {
            return value;
        }

        return R.color.label_text_welfare;
    }
}
