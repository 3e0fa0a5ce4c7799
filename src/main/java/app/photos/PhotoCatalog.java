/*
 * Serves a fixed, built-in catalog of photos, each described by a file name, a description and a
 * location kept at the same index in three parallel static lists. getInstance creates the single
 * object on its first call, and the constructor fills the location list, then the description and
 * file-name lists. getPhotoInfo and getCount read those lists directly, and getPhotos turns them
 * into Photo objects once and caches them in a fourth static list. Every index-based read assumes
 * the three lists stay aligned and equally long, 106 entries each as written.
 */
package app.photos;

import java.util.ArrayList;
import java.util.Arrays;

import model.Photo;

/**
 * State lives in static fields, so every instance reads and writes the same lists, including an
 * instance of a subclass made through the protected constructor. The catalog's contents assume the
 * constructor has run only once, which getInstance keeps true for callers that go through it.
 */
public class PhotoCatalog {

    /**
     * Singleton instance of the catalog.
     */
    private static PhotoCatalog instance;

    /**
     * List containing photo descriptions.
     */
    private static ArrayList descriptions;

    /**
     * List containing names of photo files.
     */
    private static ArrayList fileNames;

    /**
     * List containing location details.
     */
    private static final ArrayList locations = new ArrayList<>();

    /**
     * Cache of Photo objects, built on the first getPhotos call and empty until then. The
     * reference is final but the contents are not, and getPhotos hands out this same list, so what
     * one caller adds or removes is seen by every later caller.
     */
    private static final ArrayList photos = new ArrayList<>();

    /**
     * Protected constructor. Associated with Singleton design pattern.
     */

    protected PhotoCatalog() {
        // Fills the location list, which starts empty. It has to run before any getter, because
        // the getters read the static lists directly. The two loads touch different lists, so
        // swapping these two calls does not change any index.
        loadLocations();
        // Assigns fresh description and file-name lists. Until this runs both fields are null, but
        // every getter is an instance method, so an object exists and this has already run before
        // any of them can be called.
        loadPhotoData();
    }

    /**
     * Load photo data (descriptions, file names) into the catalog.
     */
    private void loadPhotoData() {
        // Entry i here, entry i of photoFileNames and the i-th locations.add call all describe one
        // photo. An entry added or removed in only one of the three lists therefore shifts every
        // later photo's data. For example, index 0 gives "A beach near Airey's inlet, Victoria."
        // with file name beach_aireys_inlet and location "Airey's inlet, Victoria, Australia".
        // Repeated texts, such as the three Toolangi fern lines, are separate photos, told apart
        // by their file names.
        String[] photoDescriptions = {
                "A beach near Airey's inlet, Victoria.",
                "A blue-tongued lizard looks over, somewhere near the Merri Creek trail in Northcote, in inner Melbourne.",
                "A rocky cliff near a beach at Anglesea, Victoria.",
                "A cat pretends to know stuff about computer science, somewhere in Coburg, in inner Melbourne.",
                "Cockatoos looking over in Preston, in inner Melbourne.",
                "Some ferns in Toolangi, Victoria. One of the most breathtaking places in Australia!",
                "Some ferns in Toolangi, Victoria. One of the most breathtaking places in Australia!",
                "Some ferns in Toolangi, Victoria. One of the most breathtaking places in Australia!",
                "A hot air balloon seen from Preston, in inner  Melbourne.",
                "A kangaroo looks over somewhere near Healesville, Victoria.",
                "A kookaburra looks over, somewhere near Healesville, Victoria.",
                "A kookaburra looks over, somewhere near Healesville, Victoria.",
                "A view as rain clouds approach Cremorne beach, Tasmania.",
                "A pretty view from Mt Wellington in Hobart, Tasmania.",
                "A potoroo camouflaged by some ferns on Mt Wellngton in Hobart, Tasmania.",
                "Somewhere in Gippsland, south-east of Victoria.",
                "A rock near Wilson's Prom, Victoria.",
                "A starfish, somewhere near Anglesea beach, Victoria.",
                "Sunset near Docklands, Melbourne.",
                "A really photogenic dog on a walk on the Merri creek trail, near Brunswick, in inner  Melbourne.",
                "A view overlooking the Melbourne CBD and the Yarra river.",
                "A praying mantis, somewhere in Preston, in inner  Melbourne.",
                "An inlet close to Coffs Harbour, New South Wales. Looks like a humid place!",
                "A cormoran about to sun itself somewhere on the Merri creek trail, near Reservoir, Victoria.",
                "The might St Kilda Saints AFL football players run out pre-game at Etihad Stadium",
                "A beach near Ocean Grove, Victoria",
                "Australian Center for Moving Image (ACMI), Melbourne.",
                "An Alpaca near Ocean Grove, Victoria.",
                "Bells Beach in Victoria's Surf Coast Shire.",
                "Bells Beach in Victoria's Surf Coast Shire.",
                "Point Addis, Victoria.",
                "A kookaburra, near Kennett River, Victoria.",
                "A rockpool at the beach in Kennett River, Victoria.",
                "A rockpool at the beach in Kennett River, Victoria.",
                "The boxing day Test match (cricket) at the Melbourne Cricket Ground (MCG).",
                "Rock formations at Torquay beach, Victoria.", "Rock formations at Torquay beach, Victoria.",
                "Rock formations at Torquay beach, Victoria.",
                "An overcast day at the beach near Kennett river, Victoria.",
                "A great day to be at Torquay beach, Victoria.",
                "A beach near Airey's inlet, Victoria.",
                "A rockpool at Airey's beach, Victoria.",
                "At the Botanical gardens, Hobart, Tasmania.", "At the Botanical gardens, Hobart, Tasmania.",
                "At the Botanical gardens, Hobart, Tasmania.", "At the Botanical gardens, Hobart, Tasmania.",
                "At the Botanical gardens, Hobart, Tasmania.", "Atop Mt. Wellington, Hobart, Tasmania.",
                "Atop Mt. Wellington, Hobart, Tasmania.", "Hobart from atop Mt. Wellington, Tasmania.",
                "Hobart from atop Mt.Wellington, Tasmania.", "A trail atop Mt. Wellington, Hobart, Tasmania.",
                "West Hobart, Tasmania.", "West Hobart, Tasmania.",
                "A Black Cockatoo in Desert Park, Alice Springs.",
                "A Ghost Gum in West MacDonnell ranges, Northern Territory.",
                "Simpsons Gap, Burt Plain, Northern Territory, Australia.",
                "Ochre pits in the MacDonnell ranges, Northern Territory.",
                "Ochre pits in the MacDonnell ranges, Northern Territory.",
                "Simpons Gap, NT.",
                "Glen Helen, NT.", "A beach near Byron Bay, NSW",
                "Birds at a beach in Maroochydore, QLD", "Botanical gardens, Brisbane, QLD", "A sunset near Brinkin, NT",
                "A beach near Byron Bay, NSW", "A beach near Byron Bay, NSW", "Cape Byron Lighthouse, Byron Bay, NSW",
                "Docklands, Melbourne", "Edwardes Lake, Melbourne", "Florence Falls, Litchfield, NT",
                "Lee Point, Darwin, NT", "Mamukala wetlands, Kakadu, NT", "Mary River, NT", "Minyon Falls, NSW",
                "Nightcap National Park, NSW", "Nightcliff, Darwin, NT", "Palm beach, QLD",
                "A Pelican, somewhere in the Sunshine coast, QLD", "Rapid Creek, Darwin, NT",
                "Rapid Creek, Darwin, NT", "Red dirt, near Batchelor, NT", "Southbank at night, Melbourne",
                "Southbank at night, Melbourne", "Southbank at night, Melbourne", "Southbank at night, Melbourne",
                "Southbank at night, Melbourne", "St. Pauls Cathedral, Melbourne", "Wangi Falls, Litchfield, NT",
                "Yellow Water, Kakadu, NT", "Maroondah Reservoir Park",
                "Warburton, Victoria", "Sunrise in Lorne, Victoria", "A crisp day for a walk in Lorne",
                "Sydney Harbour at night", "Sydney Harbour at night", "Kangaroos at Plenty Gorge",
                "Kangaroos at Plenty Gorge", "Water birds at Plenty Gorge", "Royal Botanic Gardens, Melbourne",
                "Royal Botanic Gardens, Melbourne", "Sunset in Docklands, Melbourne", "Half Moon bay, Melbourne", "Plenty Gorge, Victoria", "Plenty Gorge, Victoria",
                "Springbrook National park, Queensland"




    };

        // Holds 106 names, matching the 106 descriptions above and the 106 locations. The catalog
        // only stores and returns these strings and never checks that a file of that name exists.
        // getPhotos uses the size of this list as its loop bound.
        String[] photoFileNames = {
                "beach_aireys_inlet",
                "blue_tongue_merri_creek_northcote",
                "cliff_anglesea_great_ocean_road",
                "coburg_cat_comp_sci",
                "cockatoos_merri_creek_preston",
                "trekking_toolangi_1",
                "trekking_toolangi_2_ferns",
                "trekking_toolangi_3_ferns",
                "hot_air_balloon_preston_vic",
                "kangaroo_healesville",
                "kookaburra_healesville",
                "kookaburra_victoria",
                "tassie_cremorne_beach",
                "mt_wellington_jordan",
                "potoroo_mt_wellington_hobart",
                "gippsland_se_vic",
                "rocks_wilsons_prom",
                "starfish_aireys_inlet",
                "sunset_near_docklands",
                "dog_merri_creek_brunswick",
                "melbourne_cbd_yarra",
                "preston_praying_mantis",
                "coffs_harbour",
                "cormoran_merri_creek",
                "afl_stkilda_etihad",
                "beach_ocean_grove",
                "acmi_artwork",
                "alpaca_ocean_grove",
                "bells_beach_vic",
                "bells_beach_vic_2",
                "pt_addis_vic",
                "kookaburra_kennett_river",
                "rockpool_kennett_river_1",
                "rockpool_kennett_river_2",
                "boxing_day_test",
                "rocks_torquay_beach",
                "rocks_torquay_beach_2",
                "rocks_torquay_beach_3",
                "an_overcast_day_kennett_river",
                "torquay_beach",
                "beach_aireys_2",
                "aireys_beach_rockpool",
                "hobart_botanical_gardens",
                "hobart_botanical_gardens_2",
                "hobart_botanical_gardens_3",
                "hobart_botanical_gardens_4",
                "hobart_botanical_gardens_5",
                "top_mt_wellington_1",
                "top_mt_wellington_2",
                "hobart_from_mt_wellington_1",
                "hobart_top_mt_wellington_2",
                "trail_mt_wellington",
                "west_hobart_1",
                "west_hobart_2",
                "black_cockatoo_nt",
                "ghost_gum_west_macdonnell_ranges_nt",
                "simpsons_gap_2",
                "ochre_pits_macdonnell_ranges_nt",
                "ochre_pits_macdonnell_ranges_nt_2",
                "simpsons_gap_nt",
                "glen_helen_nt",
                "beach_byron_bay_nsw",
                "bird_life_maroochydore",
                "bris_botanical_gardens",
                "brinkin_nt",
                "byron_bay_1",
                "byron_bay_2",
                "cape_byron_lighthouse_nsw",
                "docklands_melbourne",
                "edwardes_lake_reservoir",
                "florence_falls_litchfield_nt",
                "lee_point_nt",
                "mamukala_wetlands_kakadu_nt",
                "mary_river_nt",
                "minyon_falls_nsw",
                "nightcap_national_park_nsw",
                "nightcliff_nt",
                "palm_beach_qld",
                "pelican_sunshine_coast_qld",
                "rapid_creek_nt_1",
                "rapid_creek_nt",
                "red_dirt_batchelor_nt",
                "southbank_melbourne_1",
                "southbank_melbourne_2",
                "southbank_melbourne_3",
                "southbank_melbourne_4",
                "southbank_melbourne",
                "st_pauls_cathedral_melbourne",
                "wangi_falls_litchfield_nt",
                "yellow_water_kakadu_nt",
                "maroondah_park",
                "warburton",
                "sunrise_lorne",
                "crisp_lorne",
                "sydney_harbour_1",
                "sydney_harbour_2",
                "kangaroos_plenty_gorge",
                "kangaroos_plenty_gorge_1",
                "birds_plenty_gorge",
                "botanical_gardens_1",
                "botanical_gardens_2",
                "docklands_sunset",
                "half_moon_beach",
                "plenty_gorge_vic1",
                "plenty_gorge_vic2",
                "springbrook_qld"



    };
        // Copying into a new ArrayList gives a resizable list, since the list from Arrays.asList
        // has a fixed size. The assignment replaces any list that an earlier construction left in
        // the static field instead of adding to it.
        descriptions = new ArrayList(Arrays.asList(photoDescriptions));
        // The file names get the same copy, so index i here pairs with index i of descriptions:
        // both arrays are copied in their written order.
        fileNames = new ArrayList(Arrays.asList(photoFileNames));
    }

    /**
     * Load each photo location into the catalog.
     */
    private void loadLocations() {
        // Unlike the other two lists, this one is final and only appended to, never cleared. One
        // run adds indexes 0 to 105. A second run of the constructor would append another 106
        // after them while the other two lists were replaced, so only indexes 0 to 105 would still
        // line up.
        locations.add("Airey's inlet, Victoria, Australia");
        locations.add("Merri Creek, Northcote, Victoria, Australia");
        locations.add("Anglesea, Victoria, Australia");
        locations.add("Sydney Road, Coburg, Victoria, Australia");
        locations.add("Merri Creek, Preston, Victoria, Australia");
        locations.add("Toolangi State Forest, Sylvia Creek Road, Toolangi, Victoria, Australia");
        locations.add("Toolangi State Forest, Sylvia Creek Road, Toolangi, Victoria, Australia");
        locations.add("Toolangi State Forest, Sylvia Creek Road, Toolangi, Victoria, Australia");
        locations.add("Merri Creek, Preston, Victoria, Australia");
        locations.add("Healesville, Victoria, Australia");
        locations.add("Healesville, Victoria, Australia");
        locations.add("Healesville, Victoria, Australia");
        locations.add("Cremorne beach, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("East Gippland, Victoria, Australia");
        locations.add("Wilsons promontory, Victoria, Australia");
        locations.add("Airey's inlet, Victoria, Australia");
        locations.add("Docklands, Melbourne, Victoria, Australia");
        locations.add("Merri Creek, Brunswick East, Victoria, Australia");
        locations.add("Yarra river, Melbourne, Victoria, Australia");
        locations.add("Merri Creek, Preston, Victoria, Australia");
        locations.add("Coffs harbour, New South Wales, Australia");
        locations.add("Merri Creek, Preston, Victoria, Australia");
        locations.add("Etihad Stadium, Docklands, Melbourne, Victoria, Australia");
        locations.add("Ocean Grove, Victoria, Australia");
        locations.add("ACMI, Flinders Street, Melbourne, Victoria, Australia");
        locations.add("Ocean Grove, Victoria, Australia");
        locations.add("Bells Beach, Victoria, Australia");
        locations.add("Bells Beach, Victoria, Australia");
        locations.add("Point Addis, Victoria, Australia");
        locations.add("Kennett River, Victoria, Australia");
        locations.add("Kennett River, Victoria, Australia");
        locations.add("Kennett River, Victoria, Australia");
        locations.add("Melbourne Cricket ground, Melbourne, Victoria, Australia");
        locations.add("Torquay, Victoria, Australia");
        locations.add("Torquay, Victoria, Australia");
        locations.add("Torquay, Victoria, Australia");
        locations.add("Kennett River, Victoria, Australia");
        locations.add("Torquay, Victoria, Australia");
        locations.add("Airey's inlet, Victoria, Australia");
        locations.add("Airey's inlet, Victoria, Australia");
        locations.add("Hobart Botanical Gardens, Tasmania, Australia");
        locations.add("Hobart Botanical Gardens, Tasmania, Australia");
        locations.add("Hobart Botanical Gardens, Tasmania, Australia");
        locations.add("Hobart Botanical Gardens, Tasmania, Australia");
        locations.add("Hobart Botanical Gardens, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("Mount Wellington, Hobart, Tasmania, Australia");
        locations.add("West Hobart, Hobart, Tasmania, Australia");
        locations.add("West Hobart, Hobart, Tasmania, Australia");
        locations.add("Desert Park, Alice Springs, Northern Territory, Australia");
        locations.add("MacDonnell Ranges, Hugh, Northern Territory, Australia");
        locations.add("Simpsons Gap, Burt Plain, Northern Territory, Australia");
        locations.add("MacDonnell Ranges, Hugh, Northern Territory, Australia");
        locations.add("MacDonnell Ranges, Hugh, Northern Territory, Australia");
        locations.add("Simpsons Gap, Burt Plain, Northern Territory, Australia");
        locations.add("Glen Helen Gorge, Mount Zeil, Northern Territory, Australia");
        locations.add("Cape Byron Lighthouse, Byron Bay, NSW, Australia");
        locations.add("Maroochydore, QLD, Australia");
        locations.add("Botanical Gardens, Brisbane, QLD, Australia");
        locations.add("Brinkin, NT, Australia");
        locations.add("Byron Bay, NSW, Australia");
        locations.add("Byron Bay, NSW, Australia");
        locations.add("Cape Byron Lighthouse, Byron Bay, NSW, Australia");
        locations.add("Docklands, Melbourne, Australia");
        locations.add("Edwardes Lake, Reservoir, Vic, Australia");
        locations.add("Florence Falls, Litchfield, NT");
        locations.add("Lee Point, Darwin, NT, Australia");
        locations.add("Mamukala wetlands, Kakadu, NT, Australia");
        locations.add("Mary River, NT, Australia");
        locations.add("Minyon Falls, NSW, Australia");
        locations.add("Nightcap national park, NSW, Australia");
        locations.add("Nightcliff, Darwin, NT, Australia");
        locations.add("Palm beach, QLD, Australia");
        locations.add("Sunshine coast, QLD, Australia");
        locations.add("Rapid creek, Darwin, NT, Australia");
        locations.add("Rapid creek, Darwin, NT, Australia");
        locations.add("Batchelor, NT, Australia");
        locations.add("Southbank, Melbourne, Australia");
        locations.add("Southbank, Melbourne, Australia");
        locations.add("Southbank, Melbourne, Australia");
        locations.add("Southbank, Melbourne, Australia");
        locations.add("Southbank, Melbourne, Australia");
        locations.add("St. Paul's cathedral, Melbourne, Australia");
        locations.add("Wangi Falls, Litchfield, NT, Australia");
        locations.add("Yellow water, Kakadu, NT, Australia");
        locations.add("Maroondah Reservoir Park, Healesville, Victoria, Australia");
        locations.add("Warburton, Victoria, Australia");
        locations.add("Lorne, Victoria, Australia");
        locations.add("Lorne, Victoria, Australia");
        locations.add("Sydney, New South Wales, Australia");
        locations.add("Sydney, New South Wales, Australia");
        locations.add("Plenty Gorge, Victoria, Australia");
        locations.add("Plenty Gorge, Victoria, Australia");
        locations.add("Plenty Gorge, Victoria, Australia");
        locations.add("Royal Botanic Gardens, Melbourne, Victoria, Australia");
        locations.add("Royal Botanic Gardens, Melbourne, Victoria, Australia");
        locations.add("Docklands, Melbourne, Australia");
        locations.add("Half moon bay, Beach road, Black Rock, Australia");
        locations.add("Plenty Gorge, Victoria, Australia");
        locations.add("Plenty Gorge, Victoria, Australia");
        // Last entry, index 105, paired with springbrook_qld and "Springbrook National park,
        // Queensland".
        locations.add("Springbrook National park, Queensland, Australia");
    }

    /**
     * Get Singleton instance of the catalog.
     * @return The catalog instance.
     */
    public static PhotoCatalog getInstance() {
        // The null check makes the first call build the catalog and load every list; later calls
        // return that same object without loading again.
        if (instance == null) {
            instance = new PhotoCatalog();
        }
        return instance;
    }

    /**
     * Get photo information at the given index.
     * @param index The index of the photo to obtain information for
     * @return The photo file name, the photo description and the photo location.
     */
    public String[] getPhotoInfo(int index) {
        // Index 0 returns {"beach_aireys_inlet", "A beach near Airey's inlet, Victoria.", "Airey's
        // inlet, Victoria, Australia"}, in the order file name, description, location. Valid
        // indexes run from 0 to getCount() - 1, here 105, and ArrayList.get throws
        // IndexOutOfBoundsException outside that range, including for any negative index. The
        // String casts are needed because the lists are raw types; they hold only strings, since
        // the loaders add nothing else.
        String[] result = {(String) fileNames.get(index),
                (String) descriptions.get(index),
                (String) locations.get(index)};
        // Each call builds a new array, so a caller may change it without affecting the catalog.
        return result;
    }

    /**
     * Get photo information for every photo in the catalog.
     * @return An ArrayList of Photo objects.
     */
    public ArrayList getPhotos() {
        // An empty cache means nothing has been built yet, so the loop runs on the first call
        // only. If a caller empties the returned list, the next call rebuilds all 106 Photo
        // objects.
        if (photos.isEmpty()) {
            // The bound comes from fileNames, so locations and descriptions must hold at least as
            // many entries. Otherwise get throws part-way through, the Photo objects already added
            // stay in the cache, and later calls return that partial list because it is no longer
            // empty.
            for (int thisPhoto = 0; thisPhoto < fileNames.size(); thisPhoto++) {
                // Arguments go in the order location, file name, description. That differs from
                // the file name, description, location order of getPhotoInfo, so keep each in its
                // own order when editing either.
                Photo photo = new Photo(
                        (String) locations.get(thisPhoto),
                        (String) fileNames.get(thisPhoto),
                        (String) descriptions.get(thisPhoto)
                );
                // Photos are appended in index order, so photos.get(i) holds the same data that
                // getPhotoInfo(i) returns.
                photos.add(photo);
            }
        }
        // Returns the shared cache itself, not a copy, so every call after the first returns the
        // same object.
        return photos;
    }

    /**
     * Get number of photos in the catalog.
     * @return The number of photos in the catalog.
     */
    public int getCount() {
        // Counts descriptions, 106 as written, which equals the size of the other two lists only
        // while they are kept aligned. A caller looping over getPhotoInfo should stop before this
        // value.
        return descriptions.size();
    }
}
