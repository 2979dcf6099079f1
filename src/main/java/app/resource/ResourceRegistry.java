/*
 * Maps string keys, held in public String fields, to integer ids and resolves them with fallbacks,
 * and a fifth map goes from item numbers 1 to 18 to ids. getInstance lazily creates one shared
 * instance, but the constructor only makes empty maps, so initMaps must run before any lookup
 * returns something other than its fallback. getStringValue turns a key's id into text through
 * Context.getString, while getLayoutId, getIntId and getFlagId return the stored id or a fixed
 * default. Keys are read from the fields when initMaps runs, so fields that hold equal strings
 * share one map entry.
 */
package app.resource;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Resource registry singleton class.
 */
public class ResourceRegistry {

    /**
     * Key to an id that getStringValue passes to Context.getString; it is filled only by initMaps.
     */
    public Map<String, java.lang.Integer> stringIds;
    /**
     * Key to the id returned by getLayoutId; a missing key yields 0.
     */
    public Map<String, java.lang.Integer> layoutIds;
    /**
     * Only the detail keys and the language and store keys get entries, so the category names and
     * most list types fall back to getIntId's default.
     */
    public Map<String, java.lang.Integer> intIds;
    /**
     * Filled with the same key set as intIds, but read through getFlagId with its own default.
     */
    public Map<String, java.lang.Integer> flagIds;
    /**
     * Keyed by item number 1 to 18 instead of by one of the String fields below.
     */
    public Map<java.lang.Integer, java.lang.Integer> itemIds;
    public String applicationType = "application";
    /**
     * Holds the same string as preregistrationSection, so both fields address one entry in each
     * map and the later put in initMaps wins.
     */
    public String preregistrationType = "preregistration";
    public String recommendType = "recommend";

    public String giftType = "gift";
    public String activityType = "activity";
    public String toolType = "tool";
    public String rechargeType = "recharge";

    public String crossType = "cross";
    public String hotType = "hot";
    public String videoType = "video";
    public String popularType = "popular";
    public String freshType = "fresh";
    public String downloadType = "download";

    public String gameDetailType = "gameDetail";
    /**
     * Holds the same string as preregistrationType; see the put order in initMaps.
     */
    public String preregistrationSection = "preregistration";
    public String giftDetailType = "giftDetail";
    public String toolDetailType = "toolDetail";
    public String activityDetailType = "activityDetail";
    public String recommendDetailType = "recommendDetail";
    /**
     * Equal to rechargeType's value, not a distinct key, so it and rechargeType share every map
     * entry.
     */
    public String rechargeDetailType = "recharge";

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

    public String topupPromo = "TopupPromo";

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
     * Set lazily by getInstance; because it is public and non-final, outside code can replace or
     * null it, and a null makes the next getInstance build a new, empty registry.
     */
    public static ResourceRegistry instance;

    /**
     * Creates the instance on the first call only; its maps stay empty until someone calls
     * initMaps on it.
     */
    public static ResourceRegistry getInstance() {
        if (instance == null) {
            instance = new ResourceRegistry();
        }

        return instance;
    }

    /**
     * Looks the key up in stringIds and converts the id to text, returning an empty string when
     * there is nothing to resolve.
     */
    public String getStringValue(Context context, String key) {
        // A null key, or any key before initMaps has run, gives null here.
        Integer value = stringIds.get(key);
        String resValue = "";

        // A missing or non-positive id skips Context.getString, so for example
        // getStringValue(context, "Trivia") returns the empty string until initMaps has filled
        // stringIds.
        if ((value != null) && (value > 0)) {
            resValue = context.getString(value);
        }

        return resValue;
    }

    /**
     * Only allocates empty HashMaps; no ids are present until initMaps runs.
     */
    public ResourceRegistry() {
        stringIds = new HashMap<>();
        layoutIds = new HashMap<>();
        intIds = new HashMap<>();
        flagIds = new HashMap<>();
        itemIds = new HashMap<>();
    }

    /**
     * Fills all five maps from the current field values. Calling it again re-puts the same pairs
     * and leaves the maps unchanged, unless a field was reassigned in between, in which case the
     * old key stays and a new key is added.
     */
    public void initMaps() {
        // An exception from any put is caught and ignored, so entries put before it remain and
        // later ones are skipped.
        try {
            /**
             * String ids
             */
            stringIds.put(applicationType, 2131624318);
            // preregistrationType and preregistrationSection hold the same string, so the
            // preregistrationSection put below replaces this value in stringIds.
            stringIds.put(preregistrationType, 2131624325);
            stringIds.put(recommendType, 2131624327);
            stringIds.put(giftType, 2131624322);
            stringIds.put(activityType, 2131624317);
            stringIds.put(toolType, 2131624328);
            // Replaced further down by the rechargeDetailType put, because both fields hold
            // "recharge".
            stringIds.put(rechargeType, 2131624326);

            stringIds.put(crossType, 2131624319);

            stringIds.put(hotType, 2131624323);
            stringIds.put(videoType, 2131624329);
            stringIds.put(popularType, 2131624324);
            stringIds.put(freshType, 2131624321);
            stringIds.put(downloadType, 2131624320);

            stringIds.put(gameDetailType, 2131623983);
            // Overwrites the entry made for preregistrationType, so a lookup through either field
            // now gets this id.
            stringIds.put(preregistrationSection, 2131623985);
            stringIds.put(giftDetailType, 2131623984);
            stringIds.put(toolDetailType, 2131623988);
            stringIds.put(activityDetailType, 2131623982);
            stringIds.put(recommendDetailType, 2131623987);
            // Overwrites the rechargeType entry above, so getStringValue(context, "recharge")
            // resolves this id.
            stringIds.put(rechargeDetailType, 2131623986);

            stringIds.put(actionCategory, 2131623991);
            stringIds.put(adventureCategory, 2131623992);
            stringIds.put(arcadeCategory, 2131623994);
            stringIds.put(artDesignCategory, 2131623995);
            stringIds.put(augmentedRealityCategory, 2131623996);
            stringIds.put(autoVehiclesCategory, 2131623997);
            stringIds.put(beautyCategory, 2131623998);
            stringIds.put(boardCategory, 2131623999);
            stringIds.put(booksReferenceCategory, 2131624000);
            stringIds.put(businessCategory, 2131624001);
            stringIds.put(cardCategory, 2131624002);
            stringIds.put(casinoCategory, 2131624003);
            stringIds.put(casualCategory, 2131624004);
            stringIds.put(comicsCategory, 2131624005);
            stringIds.put(communicationCategory, 2131624006);
            stringIds.put(datingCategory, 2131624007);
            stringIds.put(daydreamCategory, 2131624008);
            stringIds.put(educationCategory, 2131624009);
            stringIds.put(educationalCategory, 2131624010);
            stringIds.put(entertainmentCategory, 2131624011);
            stringIds.put(eventsCategory, 2131624012);
            stringIds.put(financeCategory, 2131624013);
            stringIds.put(foodDrinkCategory, 2131624014);
            stringIds.put(healthFitnessCategory, 2131624016);
            stringIds.put(houseHomeCategory, 2131624017);
            stringIds.put(librariesDemoCategory, 2131624018);
            stringIds.put(lifestyleCategory, 2131624019);
            stringIds.put(mapsNavigationCategory, 2131624020);
            stringIds.put(medicalCategory, 2131624021);
            stringIds.put(musicCategory, 2131624022);
            stringIds.put(musicAudioCategory, 2131624023);
            stringIds.put(newsMagazinesCategory, 2131624024);
            stringIds.put(parentingCategory, 2131624025);
            stringIds.put(personalizationCategory, 2131624026);
            stringIds.put(photographyCategory, 2131624027);
            stringIds.put(productivityCategory, 2131624028);
            stringIds.put(puzzleCategory, 2131624029);
            stringIds.put(racingCategory, 2131624030);
            stringIds.put(rolePlayingCategory, 2131624031);
            stringIds.put(shoppingCategory, 2131624032);
            stringIds.put(simulationCategory, 2131624033);
            stringIds.put(socialCategory, 2131624034);
            stringIds.put(sportsCategory, 2131624035);
            stringIds.put(strategyCategory, 2131624036);
            stringIds.put(toolsCategory, 2131624037);
            stringIds.put(travelLocalCategory, 2131624038);
            stringIds.put(triviaCategory, 2131624039);
            stringIds.put(videoPlayersEditorsCategory, 2131624040);
            stringIds.put(wearOsCategory, 2131624041);
            stringIds.put(weatherCategory, 2131624042);
            stringIds.put(wordCategory, 2131624043);

            stringIds.put(topupPromo, 2131623973);
            stringIds.put(korean, 2131623970);
            stringIds.put(japanese, 2131623969);
            stringIds.put(traditionalChinese, 2131623974);
            stringIds.put(english, 2131623965);
            stringIds.put(global, 2131623967);
            stringIds.put(vietnamese, 2131623975);
            stringIds.put(thai, 2131623972);
            stringIds.put(obt, 2131623971);
            stringIds.put(fastDownload, 2131623966);
            stringIds.put(googlePlay, 2131623968);

            /**
             * Layout ids
             */
            layoutIds.put(topupPromo, 2131492932);
            // Korean through thai share one layout id, while topupPromo, obt, fastDownload and
            // googlePlay each have their own.
            layoutIds.put(korean, 2131492933);
            layoutIds.put(japanese, 2131492933);
            layoutIds.put(traditionalChinese, 2131492933);
            layoutIds.put(english, 2131492933);
            layoutIds.put(global, 2131492933);
            layoutIds.put(vietnamese, 2131492933);
            layoutIds.put(thai, 2131492933);
            layoutIds.put(obt, 2131492931);
            layoutIds.put(fastDownload, 2131492935);
            layoutIds.put(googlePlay, 2131492934);

            layoutIds.put(gameDetailType, 2131492970);
            // Written first for the shared "preregistration" key, then replaced by the
            // preregistrationType put below.
            layoutIds.put(preregistrationSection, 2131492989);
            layoutIds.put(giftDetailType, 2131492982);
            layoutIds.put(toolDetailType, 2131492991);
            layoutIds.put(activityDetailType, 2131492968);
            layoutIds.put(recommendDetailType, 2131492980);
            // Written first for the shared "recharge" key, then replaced by the rechargeType put
            // below.
            layoutIds.put(rechargeDetailType, 2131492977);

            layoutIds.put(applicationType, 2131492971);
            // Replaces the preregistrationSection value above, so getLayoutId("preregistration")
            // returns 2131492990.
            layoutIds.put(preregistrationType, 2131492990);
            layoutIds.put(recommendType, 2131492981);
            layoutIds.put(giftType, 2131492983);
            layoutIds.put(activityType, 2131492969);
            layoutIds.put(toolType, 2131492992);
            // Replaces the rechargeDetailType value above, so getLayoutId("recharge") returns
            // 2131492978.
            layoutIds.put(rechargeType, 2131492978);
            layoutIds.put(crossType, 2131492984);
            layoutIds.put(hotType, 2131492973);
            layoutIds.put(videoType, 2131492993);
            layoutIds.put(popularType, 2131492988);
            layoutIds.put(freshType, 2131492987);
            layoutIds.put(downloadType, 2131492979);

            /**
             * Int ids
             */
            intIds.put(gameDetailType, 2131034185);
            intIds.put(preregistrationSection, 2131034187);
            intIds.put(giftDetailType, 2131034187);
            intIds.put(toolDetailType, 2131034186);
            intIds.put(activityDetailType, 2131034187);
            intIds.put(recommendDetailType, 2131034185);

            // Each of the eleven keys from topupPromo to googlePlay maps to the same id.
            intIds.put(topupPromo, 2131034226);
            intIds.put(korean, 2131034226);
            intIds.put(japanese, 2131034226);
            intIds.put(traditionalChinese, 2131034226);
            intIds.put(english, 2131034226);
            intIds.put(global, 2131034226);
            intIds.put(vietnamese, 2131034226);
            intIds.put(thai, 2131034226);
            intIds.put(obt, 2131034226);
            intIds.put(fastDownload, 2131034226);
            intIds.put(googlePlay, 2131034226);

            /**
             * Flag ids
             */
            flagIds.put(gameDetailType, 2131034190);
            flagIds.put(preregistrationSection, 2131034233);
            flagIds.put(giftDetailType, 2131034233);
            flagIds.put(toolDetailType, 2131034192);
            flagIds.put(activityDetailType, 2131034233);
            flagIds.put(recommendDetailType, 2131034190);


            // Each of the eleven keys from topupPromo to googlePlay maps to the same flag id.
            flagIds.put(topupPromo, 2131034202);
            flagIds.put(korean, 2131034202);
            flagIds.put(japanese, 2131034202);
            flagIds.put(traditionalChinese, 2131034202);
            flagIds.put(english, 2131034202);
            flagIds.put(global, 2131034202);
            flagIds.put(vietnamese, 2131034202);
            flagIds.put(thai, 2131034202);
            flagIds.put(obt, 2131034202);
            flagIds.put(fastDownload, 2131034202);
            flagIds.put(googlePlay, 2131034202);

            // Item 1 and items 10 to 18 take consecutive ids from 2131492997 to 2131493006, and
            // items 2 to 9 continue from 2131493007 to 2131493014, so item-number order differs
            // from id order.
            itemIds.put(1, 2131492997);
            itemIds.put(2, 2131493007);
            itemIds.put(3, 2131493008);
            itemIds.put(4, 2131493009);
            itemIds.put(5, 2131493010);

            itemIds.put(6, 2131493011);
            itemIds.put(7, 2131493012);
            itemIds.put(8, 2131493013);
            itemIds.put(9, 2131493014);
            itemIds.put(10, 2131492998);

            itemIds.put(11, 2131492999);
            itemIds.put(12, 2131493000);
            itemIds.put(13, 2131493001);
            itemIds.put(14, 2131493002);
            itemIds.put(15, 2131493003);

            itemIds.put(16, 2131493004);
            itemIds.put(17, 2131493005);
            itemIds.put(18, 2131493006);

        } catch (Exception ex) {

        }
    }

    /**
     * Returns 0 for a missing or null key, or for a stored id that is zero or negative; for
     * example getLayoutId("Thai") gives 2131492933 after initMaps and 0 before it.
     */
    public int getLayoutId(String layoutName) {
        Integer layoutId = layoutIds.get(layoutName);

        if ((layoutId != null) && (layoutId > 0)) {
            return layoutId;
        }

        return 0;
    }

    /**
     * Unlike getLayoutId, a miss returns a fixed non-zero default instead of 0; getIntId("Action")
     * has no entry and so returns 2131034187.
     */
    public int getIntId(String name) {
        Integer value = intIds.get(name);

        if ((value != null) && (value > 0)) {
            return value;
        }

        // The same value is stored for the preregistration, giftDetail and activityDetail keys, so
        // an unknown key behaves like those keys.
        return 2131034187;
    }

    /**
     * For example getFlagId("Korean") gives 2131034202, while a key with no entry, such as
     * "recharge", gets the default below.
     */
    public int getFlagId(String name) {
        Integer value = flagIds.get(name);

        if ((value != null) && (value > 0)) {
            return value;
        }

        // Equals the id stored for the preregistration, giftDetail and activityDetail keys, so a
        // miss cannot be told apart from them.
        return 2131034233;
    }
}
