/*
 * Holds fixed sets of integer ids, each as a shared static int array, and for some sets a run of
 * int constants giving positions inside that same array. To read an id, pick a set and index it
 * with one of its position constants: Styleable23[Styleable23_4] yields 2130903123. Each array is
 * built once during class initialization, and every field is static and final. A position constant
 * stays correct only while the order and length of its set are unchanged up to that position.
 */
package app.ui.resources;

/** Styleable attribute id sets; the constants following each set are indices into it. */
public final class ResourceIds
  {
    /**
     * Every set in this file lists its ids in strictly ascending order, with no id repeated inside
     * one set. Keep that order when editing. Inserting an id shifts every later entry up by one,
     * so any position constant pointing past the insertion would then select a different id.
     * Styleable1 has 29 entries and no position constants follow it.
     */
    public static final int[] Styleable1 = new int[] {
      2130903101, 2130903108, 2130903109, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267,
      2130903268, 2130903306, 2130903322, 2130903323, 2130903348, 2130903452, 2130903459, 2130903465,
      2130903466, 2130903469, 2130903482, 2130903500, 2130903609, 2130903740, 2130903783, 2130903790,
      2130903791, 2130903880, 2130903883, 2130903973, 2130903983
    };
    /**
     * A one-entry set. Its id 16842931 also opens Styleable40 and Styleable62, but each set is its
     * own array object, so a write into one is not seen through the others.
     */
    public static final int[] Styleable2 = new int[] {
      16842931
    };
    /**
     * The id 16843071 also appears in Styleable25, Styleable35, Styleable36, Styleable38 and
     * Styleable121. It sits at index 0 in Styleable25 and at index 3 in Styleable121, so a
     * position is only meaningful within its own set.
     */
    public static final int[] Styleable3 = new int[] {
      16843071
    };
    /**
     * An empty set of length 0. A loop over it runs zero times, and reading any index, even 0,
     * throws ArrayIndexOutOfBoundsException. No position constants follow it.
     */
    public static final int[] Styleable4 = new int[0];
    /**
     * Five of these six ids, 2130903101, 2130903108, 2130903452, 2130903883 and 2130903983, also
     * occur in Styleable1, each at a different index there.
     */
    public static final int[] Styleable5 = new int[] {
      2130903101, 2130903108, 2130903222, 2130903452, 2130903883, 2130903983
    };
    public static final int[] Styleable6 = new int[] {
      2130903367, 2130903488
    };
    /**
     * The one smaller id, 16842994, comes first because of the ascending order. Adding any id
     * below 2130903156 would move all seven later entries.
     */
    public static final int[] Styleable7 = new int[] {
      16842994, 2130903156, 2130903157, 2130903598, 2130903599, 2130903736, 2130903844, 2130903846
    };
    /**
     * Same six ids in the same order as Styleable109. They are still two distinct arrays, so ==
     * between them is false while Arrays.equals is true.
     */
    public static final int[] Styleable8 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 is index 1 here, index 0 in Styleable10, and the only entry of Styleable110.
     */
    public static final int[] Styleable9 = new int[] {
      16842960, 16843161
    };
    public static final int[] Styleable10 = new int[] {
      16843161, 16843849, 16843850, 16843851
    };
    /**
     * 2130903348 at index 3 here is also at index 12 in Styleable1 and index 1 in Styleable21 and
     * Styleable22. This shows why one set's position constant can't be reused on another set.
     */
    public static final int[] Styleable11 = new int[] {
      16842964, 16843919, 16844096, 2130903348, 2130903368, 2130903588, 2130903589, 2130903874
    };
    public static final int[] Styleable12 = new int[] {
      2130903868, 2130903869, 2130903871, 2130903872
    };
    /**
     * Both entries have position constants: index 0 holds 2130903586 and index 1 holds 2130903587.
     */
    public static final int[] Styleable13 = new int[] {
      2130903586, 2130903587
    };
    /**
     * This is a static final int set from a literal, so it is a compile-time constant that javac
     * copies into every class that reads it. A new value here reaches those classes only after
     * they are recompiled as well.
     */
    public static final int Styleable13_0 = 0;
    public static final int Styleable13_1 = 1;
    public static final int[] Styleable14 = new int[] {
      16843033, 2130903859, 2130903971, 2130903972
    };
    public static final int[] Styleable15 = new int[] {
      16843074, 2130903967, 2130903968, 2130903969
    };
    public static final int[] Styleable16 = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Begins with 16842804, the same first id as Styleable16, Styleable26, Styleable77,
     * Styleable119 and Styleable121.
     */
    public static final int[] Styleable17 = new int[] {
      16842804, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903331, 2130903332,
      2130903333, 2130903335, 2130903337, 2130903338, 2130903339, 2130903340, 2130903411, 2130903433,
      2130903441, 2130903522, 2130903591, 2130903923, 2130903951
    };
    /**
     * Holds 125 ids, so valid indices run from 0 to 124. No position constants follow it.
     */
    public static final int[] Styleable18 = new int[] {
      16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
      2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
      2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
      2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
      2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903094, 2130903132, 2130903149,
      2130903150, 2130903151, 2130903152, 2130903153, 2130903159, 2130903160, 2130903172, 2130903181,
      2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903245,
      2130903246, 2130903253, 2130903278, 2130903319, 2130903320, 2130903321, 2130903324, 2130903326,
      2130903342, 2130903343, 2130903345, 2130903346, 2130903347, 2130903465, 2130903480, 2130903594,
      2130903595, 2130903596, 2130903597, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604,
      2130903605, 2130903606, 2130903607, 2130903608, 2130903761, 2130903762, 2130903763, 2130903782,
      2130903784, 2130903794, 2130903796, 2130903797, 2130903798, 2130903826, 2130903827, 2130903828,
      2130903829, 2130903856, 2130903857, 2130903890, 2130903934, 2130903936, 2130903937, 2130903938,
      2130903940, 2130903941, 2130903942, 2130903943, 2130903946, 2130903947, 2130903985, 2130903986,
      2130903987, 2130903988, 2130904016, 2130904025, 2130904026, 2130904027, 2130904028, 2130904029,
      2130904030, 2130904031, 2130904032, 2130904033, 2130904034
    };
    public static final int[] Styleable19 = new int[] {
      2130903102, 2130903112, 2130903114, 2130903467, 2130903670, 2130903744, 2130904015
    };
    public static final int[] Styleable20 = new int[] {
      16843065, 2130903457, 2130903483, 2130903717, 2130903837, 2130903839, 2130903995, 2130903998,
      2130904000
    };
    public static final int[] Styleable21 = new int[] {
      2130903110, 2130903348, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903460,
      2130903755, 2130903757, 2130903758
    };
    public static final int[] Styleable22 = new int[] {
      2130903110, 2130903348, 2130903492, 2130903495, 2130903497, 2130903498, 2130903501, 2130903513,
      2130903514, 2130903515, 2130903521, 2130903677
    };
    /**
     * Has 13 entries, and position constants follow for indices 0 through 11.
     */
    public static final int[] Styleable23 = new int[] {
      16843840, 2130903110, 2130903121, 2130903122, 2130903123, 2130903124, 2130903125, 2130903127,
      2130903128, 2130903129, 2130903446, 2130903832, 2130903835
    };
    /**
     * Selects the first entry, 16843840, which is the only id in this set below 2130903110.
     */
    public static final int Styleable23_0 = 0;
    public static final int Styleable23_1 = 1;
    public static final int Styleable23_2 = 2;
    public static final int Styleable23_3 = 3;
    public static final int Styleable23_4 = 4;
    public static final int Styleable23_5 = 5;
    public static final int Styleable23_6 = 6;
    public static final int Styleable23_7 = 7;
    public static final int Styleable23_8 = 8;
    public static final int Styleable23_9 = 9;
    public static final int Styleable23_10 = 10;
    /**
     * Selects 2130903832. The last entry, 2130903835 at index 12, has no constant of its own.
     */
    public static final int Styleable23_11 = 11;
    public static final int[] Styleable24 = new int[] {
      2130903082
    };
    /**
     * Has 13 entries, yet only one position constant follows it.
     */
    public static final int[] Styleable25 = new int[] {
      16843071, 16843072, 2130903163, 2130903164, 2130903165, 2130903167, 2130903168, 2130903169,
      2130903269, 2130903270, 2130903272, 2130903273, 2130903275
    };
    /**
     * Selects index 3 of Styleable25, which is 2130903164. Indices 0 to 2 hold 16843071, 16843072
     * and 2130903163.
     */
    public static final int Styleable25_3 = 3;
    /**
     * Has 42 entries, indices 0 to 41. Constants follow for every index except 38, which holds
     * 2130903835.
     */
    public static final int[] Styleable26 = new int[] {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903175, 2130903176,
      2130903179, 2130903180, 2130903182, 2130903183, 2130903184, 2130903186, 2130903187, 2130903188,
      2130903189, 2130903190, 2130903191, 2130903192, 2130903197, 2130903198, 2130903199, 2130903201,
      2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903359,
      2130903458, 2130903470, 2130903474, 2130903816, 2130903832, 2130903835, 2130903841, 2130903948,
      2130903952
    };
    /**
     * Selects 16842804, the smallest id in this set.
     */
    public static final int Styleable26_0 = 0;
    public static final int Styleable26_1 = 1;
    public static final int Styleable26_2 = 2;
    public static final int Styleable26_3 = 3;
    public static final int Styleable26_4 = 4;
    public static final int Styleable26_5 = 5;
    public static final int Styleable26_6 = 6;
    public static final int Styleable26_7 = 7;
    public static final int Styleable26_8 = 8;
    public static final int Styleable26_9 = 9;
    public static final int Styleable26_10 = 10;
    public static final int Styleable26_11 = 11;
    public static final int Styleable26_12 = 12;
    public static final int Styleable26_13 = 13;
    public static final int Styleable26_14 = 14;
    public static final int Styleable26_15 = 15;
    public static final int Styleable26_16 = 16;
    public static final int Styleable26_17 = 17;
    public static final int Styleable26_18 = 18;
    public static final int Styleable26_19 = 19;
    public static final int Styleable26_20 = 20;
    public static final int Styleable26_21 = 21;
    public static final int Styleable26_22 = 22;
    public static final int Styleable26_23 = 23;
    public static final int Styleable26_24 = 24;
    public static final int Styleable26_25 = 25;
    public static final int Styleable26_26 = 26;
    public static final int Styleable26_27 = 27;
    public static final int Styleable26_28 = 28;
    public static final int Styleable26_29 = 29;
    public static final int Styleable26_30 = 30;
    public static final int Styleable26_31 = 31;
    public static final int Styleable26_32 = 32;
    public static final int Styleable26_33 = 33;
    public static final int Styleable26_34 = 34;
    public static final int Styleable26_35 = 35;
    public static final int Styleable26_36 = 36;
    /**
     * Selects 2130903832. The next constant is Styleable26_39, so index 38 can be named here only
     * by a literal.
     */
    public static final int Styleable26_37 = 37;
    /**
     * Selects 2130903841. It comes right after 2130903835, the id at the unnamed index 38.
     */
    public static final int Styleable26_39 = 39;
    public static final int Styleable26_40 = 40;
    /**
     * Selects 2130903952. This is the last valid index, length 42 minus 1.
     */
    public static final int Styleable26_41 = 41;
    /**
     * Shares 2130903830 and 2130903848 with Styleable69. They sit at indices 4 and 6 here and at 1
     * and 2 there.
     */
    public static final int[] Styleable27 = new int[] {
      2130903174, 2130903193, 2130903194, 2130903195, 2130903830, 2130903847, 2130903848
    };
    /**
     * Selects 2130903174. All seven positions of Styleable27 have constants, 0 through 6.
     */
    public static final int Styleable27_0 = 0;
    public static final int Styleable27_1 = 1;
    public static final int Styleable27_2 = 2;
    public static final int Styleable27_3 = 3;
    public static final int Styleable27_4 = 4;
    public static final int Styleable27_5 = 5;
    public static final int Styleable27_6 = 6;
    public static final int[] Styleable28 = new int[] {
      2130903484, 2130903486, 2130903487
    };
    public static final int[] Styleable29 = new int[] {
      2130903211, 2130903214
    };
    /**
     * Selects 2130903211, and Styleable29_1 selects 2130903214.
     */
    public static final int Styleable29_0 = 0;
    public static final int Styleable29_1 = 1;
    /**
     * Its middle id, 2130903662, is also the sole entry of Styleable95. It is named by
     * Styleable30_1 here and by Styleable95_0 there.
     */
    public static final int[] Styleable30 = new int[] {
      2130903212, 2130903662, 2130903831
    };
    public static final int Styleable30_0 = 0;
    public static final int Styleable30_1 = 1;
    public static final int Styleable30_2 = 2;
    /**
     * Has 17 ids. 2130903973 also appears at index 27 of Styleable1.
     */
    public static final int[] Styleable31 = new int[] {
      2130903226, 2130903227, 2130903276, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374,
      2130903375, 2130903376, 2130903673, 2130903821, 2130903823, 2130903875, 2130903973, 2130903974,
      2130903984
    };
    public static final int[] Styleable32 = new int[] {
      2130903530, 2130903531
    };
    /**
     * 16843551 occurs in many sets, including Styleable35, Styleable38, Styleable55, Styleable56
     * and Styleable58, and its index differs among them.
     */
    public static final int[] Styleable33 = new int[] {
      16843173, 16843551, 2130903083
    };
    public static final int[] Styleable34 = new int[] {
      16843015, 2130903154, 2130903161, 2130903162
    };
    /**
     * The long run of ids from 2130903532 upward is not contiguous. 2130903574 is absent here
     * while 2130903573 and 2130903575 are present, and 2130903426 is also skipped. A set can't be
     * rebuilt from a numeric range.
     */
    public static final int[] Styleable35 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903086, 2130903116,
      2130903117, 2130903118, 2130903171, 2130903258, 2130903259, 2130903330, 2130903413, 2130903414,
      2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422,
      2130903423, 2130903424, 2130903425, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431,
      2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539,
      2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547,
      2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555,
      2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
      2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
      2130903572, 2130903573, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
      2130903581, 2130903582, 2130903730, 2130903731, 2130903769, 2130903776, 2130904004, 2130904006,
      2130904017
    };
    /**
     * Overlaps heavily with Styleable35 and Styleable38. It adds ids such as 16842965 through
     * 16842969 and 2130903585, so shared ids land at different indices.
     */
    public static final int[] Styleable36 = new int[] {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700, 16843840, 2130903116, 2130903117, 2130903118, 2130903171,
      2130903255, 2130903258, 2130903259, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
      2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
      2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903524, 2130903532, 2130903533,
      2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541,
      2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
      2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557,
      2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
      2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
      2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
      2130903585
    };
    public static final int[] Styleable37 = new int[] {
      2130903261, 2130903780
    };
    /**
     * Matches Styleable35 except for inserted ids such as 16843189, 16843190 and 2130903318. Those
     * inserts shift later entries: 2130903086 is index 27 in Styleable35 but index 29 here.
     */
    public static final int[] Styleable38 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130903086, 2130903116, 2130903117, 2130903118, 2130903171, 2130903258, 2130903259, 2130903318,
      2130903330, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
      2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903427, 2130903428,
      2130903429, 2130903430, 2130903431, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536,
      2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544,
      2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552,
      2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
      2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
      2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903575, 2130903576, 2130903577,
      2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903730, 2130903731, 2130903769,
      2130903776, 2130904004, 2130904006
    };
    public static final int[] Styleable39 = new int[] {
      2130903518, 2130903873
    };
    /**
     * Contains 2130903574, the id that Styleable35, Styleable36 and Styleable38 skip inside their
     * runs.
     */
    public static final int[] Styleable40 = new int[] {
      16842931, 2130903527, 2130903528, 2130903529, 2130903574, 2130903583, 2130903584
    };
    /**
     * Nine ids. The first is 2130903093 and the rest form a near-consecutive run from 2130903300
     * that skips 2130903306.
     */
    public static final int[] Styleable41 = new int[] {
      2130903093, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903307,
      2130903308
    };
    public static final int[] Styleable42 = new int[] {
      2130903091, 2130903092, 2130903115, 2130903229, 2130903336, 2130903445, 2130903855, 2130903955
    };
    public static final int[] Styleable43 = new int[] {
      2130903225, 2130903348, 2130903377, 2130903458, 2130903841, 2130903845
    };
    /**
     * Both positions have constants. Index 0 holds 2130903119 and index 1 holds 2130903120.
     */
    public static final int[] Styleable44 = new int[] {
      2130903119, 2130903120
    };
    public static final int Styleable44_0 = 0;
    public static final int Styleable44_1 = 1;
    public static final int[] Styleable45 = new int[] {
      16842766, 2130903110, 2130903111, 2130903131, 2130903348, 2130903359, 2130903384, 2130903385,
      2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393,
      2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401,
      2130903402, 2130903403, 2130903404, 2130903405, 2130903458, 2130903468, 2130903672, 2130903789,
      2130903816, 2130903832, 2130903835, 2130903841, 2130904012
    };
    public static final int[] Styleable46 = new int[] {
      2130903119
    };
    /**
     * Like Styleable44_0, this is 0 and selects 2130903119 from its own array. Styleable46 has
     * length 1, so applying Styleable44_1 to it throws ArrayIndexOutOfBoundsException.
     */
    public static final int Styleable46_0 = 0;
    public static final int[] Styleable47 = new int[] {
      2130903509, 2130903592
    };
    /**
     * Selects 2130903509, and Styleable47_1 selects 2130903592.
     */
    public static final int Styleable47_0 = 0;
    public static final int Styleable47_1 = 1;
    public static final int[] Styleable48 = new int[] {
      2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439
    };
    public static final int[] Styleable49 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903432, 2130903440, 2130903441, 2130903442,
      2130904011
    };
    public static final int[] Styleable50 = new int[] {
      16843017, 16843264, 2130903443
    };
    /**
     * Selects 16843017, Styleable50_1 selects 16843264 and Styleable50_2 selects 2130903443, which
     * covers all three entries.
     */
    public static final int Styleable50_0 = 0;
    public static final int Styleable50_1 = 1;
    public static final int Styleable50_2 = 2;
    /**
     * Twelve ids and no position constants. The last four are consecutive, 16844048 to 16844051.
     */
    public static final int[] Styleable51 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
    };
    public static final int[] Styleable52 = new int[] {
      16843173, 16844052
    };
    public static final int[] Styleable53 = new int[] {
      2130903085, 2130903148, 2130903277, 2130903297, 2130903753, 2130903817, 2130903818, 2130903819,
      2130904019
    };
    /**
     * Equals the last three entries of Styleable21, at indices 8, 9 and 10 there, but here they
     * sit at 0, 1 and 2.
     */
    public static final int[] Styleable54 = new int[] {
      2130903755, 2130903757, 2130903758
    };
    public static final int[] Styleable55 = new int[] {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130903299, 2130903444, 2130903730, 2130903732, 2130904004, 2130904006
    };
    /**
     * Same length of 20 as Styleable58, and equal up to index 15. From there this set ends with
     * 2130904021 to 2130904024, while Styleable58 ends with 2130904020 to 2130904023.
     */
    public static final int[] Styleable56 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130903299, 2130903444, 2130903730, 2130903732, 2130904004, 2130904006, 2130904021,
      2130904022, 2130904023, 2130904024
    };
    public static final int[] Styleable57 = new int[] {
      2130903299, 2130903330, 2130903444, 2130903516, 2130903732, 2130903769, 2130903771, 2130903772,
      2130903773, 2130903774, 2130903849, 2130904004
    };
    public static final int[] Styleable58 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130903299, 2130903444, 2130903730, 2130903732, 2130904004, 2130904006, 2130904020,
      2130904021, 2130904022, 2130904023
    };
    public static final int[] Styleable59 = new int[] {
      2130903444, 2130903732, 2130903733, 2130903734, 2130903746, 2130903748, 2130903749, 2130904008,
      2130904009, 2130904010
    };
    /**
     * Its run from 2130903532 skips 2130903563, which Styleable35 includes, so the two sets
     * disagree on every later index.
     */
    public static final int[] Styleable60 = new int[] {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
      2130903116, 2130903117, 2130903118, 2130903171, 2130903258, 2130903259, 2130903532, 2130903533,
      2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541,
      2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
      2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557,
      2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566,
      2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903575,
      2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903671,
      2130903675, 2130903716, 2130903720
    };
    public static final int[] Styleable61 = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130903323, 2130903325, 2130903676, 2130903840
    };
    public static final int[] Styleable62 = new int[] {
      16842931, 16842996, 16842997, 16843137
    };
    public static final int[] Styleable63 = new int[] {
      2130903481, 2130903485
    };
    public static final int[] Styleable64 = new int[] {
      16843436, 16843437
    };
    public static final int[] Styleable65 = new int[] {
      2130903103, 2130903104, 2130903105, 2130903106
    };
    public static final int[] Styleable66 = new int[] {
      2130903639, 2130903640, 2130903641, 2130903642, 2130903643
    };
    public static final int[] Styleable67 = new int[] {
      16843296
    };
    /**
     * Selects 16843296, the only entry. The same id is index 2 in Styleable101.
     */
    public static final int Styleable67_0 = 0;
    /**
     * Has 21 entries. Constants follow for indices 0 to 16, 19 and 20; indices 17 and 18 hold
     * 2130903832 and 2130903835.
     */
    public static final int[] Styleable68 = new int[] {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903110, 2130903111, 2130903285,
      2130903348, 2130903469, 2130903471, 2130903472, 2130903473, 2130903475, 2130903476, 2130903816,
      2130903832, 2130903835, 2130903876, 2130903877
    };
    /**
     * Selects 16842964, the smallest id here.
     */
    public static final int Styleable68_0 = 0;
    /**
     * Selects 16843191. Styleable71_0 also selects 16843191 in Styleable71, so equal ids have
     * unequal position constants across sets.
     */
    public static final int Styleable68_1 = 1;
    public static final int Styleable68_2 = 2;
    public static final int Styleable68_3 = 3;
    public static final int Styleable68_4 = 4;
    public static final int Styleable68_5 = 5;
    public static final int Styleable68_6 = 6;
    public static final int Styleable68_7 = 7;
    public static final int Styleable68_8 = 8;
    public static final int Styleable68_9 = 9;
    public static final int Styleable68_10 = 10;
    public static final int Styleable68_11 = 11;
    public static final int Styleable68_12 = 12;
    public static final int Styleable68_13 = 13;
    public static final int Styleable68_14 = 14;
    public static final int Styleable68_15 = 15;
    /**
     * Selects 2130903816. The next constant is Styleable68_19, so indices 17 and 18 can be named
     * here only by literals.
     */
    public static final int Styleable68_16 = 16;
    /**
     * Selects 2130903876, and Styleable68_20 selects the last entry, 2130903877.
     */
    public static final int Styleable68_19 = 19;
    public static final int Styleable68_20 = 20;
    public static final int[] Styleable69 = new int[] {
      2130903173, 2130903830, 2130903848
    };
    /**
     * All three positions have constants: 2130903173, 2130903830 and 2130903848.
     */
    public static final int Styleable69_0 = 0;
    public static final int Styleable69_1 = 1;
    public static final int Styleable69_2 = 2;
    /**
     * Ten entries. Its last id, 2130904037, is still below Integer.MAX_VALUE of 2147483647, so
     * these literals compile as plain int values.
     */
    public static final int[] Styleable70 = new int[] {
      16843277, 2130903309, 2130903310, 2130903311, 2130903312, 2130903743, 2130903795, 2130904035,
      2130904036, 2130904037
    };
    /**
     * Selects 2130903309. Index 0 holds 16843277 and has no constant.
     */
    public static final int Styleable70_1 = 1;
    public static final int Styleable70_2 = 2;
    public static final int Styleable70_3 = 3;
    public static final int Styleable70_4 = 4;
    /**
     * Selects 2130903795. Index 5 holds 2130903743 and has no constant.
     */
    public static final int Styleable70_6 = 6;
    public static final int Styleable70_7 = 7;
    public static final int Styleable70_8 = 8;
    /**
     * Selects 2130904037, the last valid index of this ten-entry set.
     */
    public static final int Styleable70_9 = 9;
    /**
     * All ten positions have constants. Its first four ids, 16843191 to 16843194, also fill
     * indices 1 to 4 of Styleable68.
     */
    public static final int[] Styleable71 = new int[] {
      16843191, 16843192, 16843193, 16843194, 2130903493, 2130903502, 2130903503, 2130903510,
      2130903511, 2130903515
    };
    public static final int Styleable71_0 = 0;
    public static final int Styleable71_1 = 1;
    public static final int Styleable71_2 = 2;
    public static final int Styleable71_3 = 3;
    public static final int Styleable71_4 = 4;
    public static final int Styleable71_5 = 5;
    public static final int Styleable71_6 = 6;
    public static final int Styleable71_7 = 7;
    public static final int Styleable71_8 = 8;
    public static final int Styleable71_9 = 9;
    /**
     * Has 12 entries. Constants follow for indices 0 to 6, 10 and 11; indices 7 to 9 hold
     * 2130903832, 2130903835 and 2130903870.
     */
    public static final int[] Styleable72 = new int[] {
      16843237, 2130903166, 2130903175, 2130903177, 2130903178, 2130903179, 2130903816, 2130903832,
      2130903835, 2130903870, 2130903876, 2130903877
    };
    public static final int Styleable72_0 = 0;
    public static final int Styleable72_1 = 1;
    public static final int Styleable72_2 = 2;
    public static final int Styleable72_3 = 3;
    public static final int Styleable72_4 = 4;
    public static final int Styleable72_5 = 5;
    /**
     * Selects 2130903816. The next constant is Styleable72_10.
     */
    public static final int Styleable72_6 = 6;
    /**
     * Selects 2130903876, and Styleable72_11 selects 2130903877.
     */
    public static final int Styleable72_10 = 10;
    public static final int Styleable72_11 = 11;
    /**
     * Same two ids in the same order as Styleable74, so each set's constants select equal ids.
     * They are still separate arrays.
     */
    public static final int[] Styleable73 = new int[] {
      2130903161, 2130904013
    };
    public static final int Styleable73_0 = 0;
    public static final int Styleable73_1 = 1;
    public static final int[] Styleable74 = new int[] {
      2130903161, 2130904013
    };
    public static final int Styleable74_0 = 0;
    public static final int Styleable74_1 = 1;
    public static final int[] Styleable75 = new int[] {
      2130903832, 2130903835
    };
    /**
     * Selects 2130903832, and Styleable75_1 selects 2130903835. These two ids recur in many sets.
     */
    public static final int Styleable75_0 = 0;
    public static final int Styleable75_1 = 1;
    /**
     * Differs from Styleable77 only at index 0. Both share 16844159 and 2130903591 at indices 1
     * and 2.
     */
    public static final int[] Styleable76 = new int[] {
      16843958, 16844159, 2130903591
    };
    public static final int Styleable76_0 = 0;
    public static final int Styleable76_1 = 1;
    public static final int Styleable76_2 = 2;
    public static final int[] Styleable77 = new int[] {
      16842804, 16844159, 2130903591
    };
    /**
     * Selects 16842804, the one id Styleable77 does not share with Styleable76.
     */
    public static final int Styleable77_0 = 0;
    public static final int Styleable77_1 = 1;
    public static final int Styleable77_2 = 2;
    public static final int[] Styleable78 = new int[] {
      2130903213, 2130903517
    };
    public static final int[] Styleable79 = new int[] {
      2130903739
    };
    /**
     * Selects 2130903739, the only entry.
     */
    public static final int Styleable79_0 = 0;
    public static final int[] Styleable80 = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three ids. 2130903475 and 2130903476 also appear in Styleable68, at indices 14 and
     * 15.
     */
    public static final int[] Styleable81 = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903084, 2130903262,
      2130903475, 2130903476, 2130903745, 2130903838, 2130903990
    };
    public static final int[] Styleable82 = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903788, 2130903878
    };
    /**
     * Six consecutive ids, 2130903721 through 2130903726, with no position constants.
     */
    public static final int[] Styleable83 = new int[] {
      2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726
    };
    public static final int[] Styleable84 = new int[] {
      2130903086, 2130903330, 2130903729, 2130903731, 2130903769, 2130904004
    };
    public static final int[] Styleable85 = new int[] {
      2130903747, 2130903750
    };
    public static final int[] Styleable86 = new int[] {
      2130903089, 2130903298, 2130903524, 2130903727, 2130903730, 2130903842
    };
    public static final int[] Styleable87 = new int[] {
      2130903313, 2130903525
    };
    public static final int[] Styleable88 = new int[] {
      2130903920, 2130903921, 2130903922
    };
    /**
     * Has 23 entries. Constants follow for indices 0 through 20, leaving the last two, 2130903832
     * and 2130903835, unnamed.
     */
    public static final int[] Styleable89 = new int[] {
      16842964, 16842973, 16843039, 2130903348, 2130903451, 2130903492, 2130903494, 2130903496,
      2130903497, 2130903498, 2130903499, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506,
      2130903507, 2130903508, 2130903512, 2130903515, 2130903677, 2130903832, 2130903835
    };
    /**
     * Selects 16842964, the first of three smaller ids ahead of the 2130903348 run.
     */
    public static final int Styleable89_0 = 0;
    public static final int Styleable89_1 = 1;
    public static final int Styleable89_2 = 2;
    public static final int Styleable89_3 = 3;
    public static final int Styleable89_4 = 4;
    public static final int Styleable89_5 = 5;
    public static final int Styleable89_6 = 6;
    public static final int Styleable89_7 = 7;
    public static final int Styleable89_8 = 8;
    public static final int Styleable89_9 = 9;
    public static final int Styleable89_10 = 10;
    public static final int Styleable89_11 = 11;
    public static final int Styleable89_12 = 12;
    public static final int Styleable89_13 = 13;
    public static final int Styleable89_14 = 14;
    public static final int Styleable89_15 = 15;
    public static final int Styleable89_16 = 16;
    public static final int Styleable89_17 = 17;
    public static final int Styleable89_18 = 18;
    public static final int Styleable89_19 = 19;
    /**
     * Selects 2130903677. Indices 21 and 22 have no constants.
     */
    public static final int Styleable89_20 = 20;
    public static final int[] Styleable90 = new int[] {
      2130903210, 2130903919
    };
    /**
     * Twelve ids; its last three, 2130903991 to 2130903993, are consecutive.
     */
    public static final int[] Styleable91 = new int[] {
      2130903327, 2130903328, 2130903329, 2130903590, 2130903667, 2130903674, 2130903735, 2130903742,
      2130903751, 2130903991, 2130903992, 2130903993
    };
    public static final int[] Styleable92 = new int[] {
      16843126, 16843465, 2130903752
    };
    public static final int[] Styleable93 = new int[] {
      2130903867
    };
    public static final int[] Styleable94 = new int[] {
      16842972, 16843551, 2130903563, 2130903730, 2130904017
    };
    public static final int[] Styleable95 = new int[] {
      2130903662
    };
    /**
     * Selects 2130903662, the only entry.
     */
    public static final int Styleable95_0 = 0;
    public static final int[] Styleable96 = new int[] {
      2130903718, 2130904014
    };
    public static final int[] Styleable97 = new int[] {
      2130903754, 2130903760
    };
    public static final int[] Styleable98 = new int[] {
      16842948, 16842987, 16842993, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410,
      2130903526, 2130903815, 2130903854, 2130903860
    };
    public static final int[] Styleable99 = new int[] {
      2130903489
    };
    /**
     * Selects 2130903489, the only entry. Styleable100_0 does the same for 2130903126.
     */
    public static final int Styleable99_0 = 0;
    public static final int[] Styleable100 = new int[] {
      2130903126
    };
    public static final int Styleable100_0 = 0;
    public static final int[] Styleable101 = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130903215, 2130903254, 2130903314, 2130903448,
      2130903477, 2130903523, 2130903792, 2130903793, 2130903824, 2130903825, 2130903879, 2130903887,
      2130904018
    };
    /**
     * Ten ids and ten constants. The id 2130903285 is absent, so index equals id minus 2130903280
     * only for indices 0 to 4.
     */
    public static final int[] Styleable102 = new int[] {
      2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903286, 2130903287, 2130903288,
      2130903289, 2130903290
    };
    public static final int Styleable102_0 = 0;
    public static final int Styleable102_1 = 1;
    public static final int Styleable102_2 = 2;
    public static final int Styleable102_3 = 3;
    public static final int Styleable102_4 = 4;
    public static final int Styleable102_5 = 5;
    public static final int Styleable102_6 = 6;
    public static final int Styleable102_7 = 7;
    public static final int Styleable102_8 = 8;
    /**
     * Selects 2130903290. Using id minus 2130903280 would give 10, one past the end, which is why
     * the constant is used.
     */
    public static final int Styleable102_9 = 9;
    public static final int[] Styleable103 = new int[] {
      2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903832,
      2130903835, 2130903876, 2130903877
    };
    /**
     * Twenty-two ids. 2130903995 also appears at index 6 of Styleable20.
     */
    public static final int[] Styleable104 = new int[] {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130903449, 2130903450, 2130903519, 2130903520,
      2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903964, 2130903965, 2130903966,
      2130903970, 2130903995, 2130903996, 2130903997, 2130903999
    };
    public static final int[] Styleable105 = new int[] {
      2130903851, 2130903852, 2130903853
    };
    public static final int[] Styleable106 = new int[] {
      16843039, 2130903072, 2130903087, 2130903107, 2130903110, 2130903111, 2130903348, 2130903668
    };
    /**
     * Selects 16843039. All eight positions of this set have constants.
     */
    public static final int Styleable106_0 = 0;
    public static final int Styleable106_1 = 1;
    public static final int Styleable106_2 = 2;
    public static final int Styleable106_3 = 3;
    public static final int Styleable106_4 = 4;
    public static final int Styleable106_5 = 5;
    public static final int Styleable106_6 = 6;
    /**
     * Selects 2130903668, the last entry.
     */
    public static final int Styleable106_7 = 7;
    public static final int[] Styleable107 = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130903783
    };
    public static final int[] Styleable108 = new int[] {
      16842960, 2130903260
    };
    /**
     * Same contents as Styleable8, held in a separate array.
     */
    public static final int[] Styleable109 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] Styleable110 = new int[] {
      16843161
    };
    public static final int[] Styleable111 = new int[] {
      2130903315
    };
    public static final int[] Styleable112 = new int[] {
      16843044, 16843045, 16843074, 2130903843, 2130903858, 2130903888, 2130903889, 2130903891,
      2130903961, 2130903962, 2130903963, 2130903994, 2130904001, 2130904002
    };
    /**
     * Its only id, 2130904013, is index 1 of Styleable73 and Styleable74.
     */
    public static final int[] Styleable113 = new int[] {
      2130904013
    };
    public static final int[] Styleable114 = new int[] {
      16842754, 16842994, 16843087
    };
    /**
     * Twenty-six ids from 2130903892 to 2130903918. It skips 2130903915, so positions past 22 are
     * offset by one from a plain range.
     */
    public static final int[] Styleable115 = new int[] {
      2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897, 2130903898, 2130903899,
      2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907,
      2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903916,
      2130903917, 2130903918
    };
    /**
     * Has 16 entries. Constants follow for indices 0 to 10, 12 and 14; indices 11, 13 and 15 hold
     * 16844165, 2130903441 and 2130903951.
     */
    public static final int[] Styleable116 = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130903433, 2130903441, 2130903923, 2130903951
    };
    /**
     * Selects 16842901.
     */
    public static final int Styleable116_0 = 0;
    public static final int Styleable116_1 = 1;
    public static final int Styleable116_2 = 2;
    public static final int Styleable116_3 = 3;
    public static final int Styleable116_4 = 4;
    public static final int Styleable116_5 = 5;
    public static final int Styleable116_6 = 6;
    public static final int Styleable116_7 = 7;
    public static final int Styleable116_8 = 8;
    public static final int Styleable116_9 = 9;
    /**
     * Selects 16843692.
     */
    public static final int Styleable116_10 = 10;
    /**
     * Selects 2130903433. Index 11, holding 16844165, has no constant.
     */
    public static final int Styleable116_12 = 12;
    /**
     * Selects 2130903923. The last entry, 2130903951 at index 15, has no constant.
     */
    public static final int Styleable116_14 = 14;
    public static final int[] Styleable117 = new int[] {
      2130903949
    };
    /**
     * Selects 2130903949, the only entry.
     */
    public static final int Styleable117_0 = 0;
    /**
     * Has 63 entries. Constants follow for indices 0 through 52 and 55 through 62; indices 53 and
     * 54 hold 2130903832 and 2130903835.
     */
    public static final int[] Styleable118 = new int[] {
      16842766, 16842906, 16843088, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141,
      2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903291, 2130903292,
      2130903293, 2130903294, 2130903295, 2130903296, 2130903351, 2130903352, 2130903353, 2130903354,
      2130903355, 2130903356, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365,
      2130903366, 2130903369, 2130903453, 2130903454, 2130903455, 2130903456, 2130903461, 2130903462,
      2130903463, 2130903464, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903777,
      2130903778, 2130903779, 2130903785, 2130903786, 2130903787, 2130903832, 2130903835, 2130903862,
      2130903863, 2130903864, 2130903865, 2130903866, 2130903884, 2130903885, 2130903886
    };
    /**
     * Selects 16842766.
     */
    public static final int Styleable118_0 = 0;
    public static final int Styleable118_1 = 1;
    public static final int Styleable118_2 = 2;
    public static final int Styleable118_3 = 3;
    public static final int Styleable118_4 = 4;
    public static final int Styleable118_5 = 5;
    public static final int Styleable118_6 = 6;
    public static final int Styleable118_7 = 7;
    public static final int Styleable118_8 = 8;
    public static final int Styleable118_9 = 9;
    public static final int Styleable118_10 = 10;
    public static final int Styleable118_11 = 11;
    public static final int Styleable118_12 = 12;
    public static final int Styleable118_13 = 13;
    public static final int Styleable118_14 = 14;
    public static final int Styleable118_15 = 15;
    public static final int Styleable118_16 = 16;
    public static final int Styleable118_17 = 17;
    public static final int Styleable118_18 = 18;
    public static final int Styleable118_19 = 19;
    public static final int Styleable118_20 = 20;
    public static final int Styleable118_21 = 21;
    public static final int Styleable118_22 = 22;
    public static final int Styleable118_23 = 23;
    public static final int Styleable118_24 = 24;
    public static final int Styleable118_25 = 25;
    public static final int Styleable118_26 = 26;
    public static final int Styleable118_27 = 27;
    public static final int Styleable118_28 = 28;
    public static final int Styleable118_29 = 29;
    public static final int Styleable118_30 = 30;
    public static final int Styleable118_31 = 31;
    public static final int Styleable118_32 = 32;
    public static final int Styleable118_33 = 33;
    public static final int Styleable118_34 = 34;
    public static final int Styleable118_35 = 35;
    public static final int Styleable118_36 = 36;
    public static final int Styleable118_37 = 37;
    public static final int Styleable118_38 = 38;
    public static final int Styleable118_39 = 39;
    public static final int Styleable118_40 = 40;
    public static final int Styleable118_41 = 41;
    public static final int Styleable118_42 = 42;
    public static final int Styleable118_43 = 43;
    public static final int Styleable118_44 = 44;
    public static final int Styleable118_45 = 45;
    public static final int Styleable118_46 = 46;
    public static final int Styleable118_47 = 47;
    public static final int Styleable118_48 = 48;
    public static final int Styleable118_49 = 49;
    public static final int Styleable118_50 = 50;
    public static final int Styleable118_51 = 51;
    /**
     * Selects 2130903787. The next constant is Styleable118_55.
     */
    public static final int Styleable118_52 = 52;
    /**
     * Selects 2130903862, the first id after the unnamed indices 53 and 54.
     */
    public static final int Styleable118_55 = 55;
    public static final int Styleable118_56 = 56;
    public static final int Styleable118_57 = 57;
    public static final int Styleable118_58 = 58;
    public static final int Styleable118_59 = 59;
    public static final int Styleable118_60 = 60;
    public static final int Styleable118_61 = 61;
    /**
     * Selects 2130903886, the last valid index, length 63 minus 1.
     */
    public static final int Styleable118_62 = 62;
    public static final int[] Styleable119 = new int[] {
      16842804, 2130903357, 2130903358
    };
    /**
     * Selects 16842804. Styleable119_1 and Styleable119_2 select 2130903357 and 2130903358.
     */
    public static final int Styleable119_0 = 0;
    public static final int Styleable119_1 = 1;
    public static final int Styleable119_2 = 2;
    /**
     * Thirty ids. Its run 2130903263 to 2130903268 also sits at indices 3 to 8 of Styleable1.
     */
    public static final int[] Styleable120 = new int[] {
      16842927, 16843072, 2130903155, 2130903223, 2130903224, 2130903263, 2130903264, 2130903265,
      2130903266, 2130903267, 2130903268, 2130903609, 2130903610, 2130903669, 2130903677, 2130903737,
      2130903738, 2130903783, 2130903880, 2130903881, 2130903882, 2130903973, 2130903975, 2130903976,
      2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130903982
    };
    public static final int[] Styleable121 = new int[] {
      16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903110
    };
    /**
     * Eleven ids with no position constants. Styleable55 holds the same run from 16843552 through
     * 16843840, but at indices 1 to 11.
     */
    public static final int[] Styleable122 = new int[] {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840
    };
    public static final int[] Styleable123 = new int[] {
      16842960, 2130903100, 2130903256, 2130903257, 2130903344, 2130903525, 2130903728, 2130903769,
      2130903861, 2130904003, 2130904005
    };
    public static final int[] Styleable124 = new int[] {
      2130903260, 2130903811, 2130903812, 2130903813, 2130903814
    };
    public static final int[] Styleable125 = new int[] {
      16842752, 16842970, 2130903756, 2130903759, 2130903953
    };
    /**
     * Its three ids also appear in Styleable68, at indices 0, 6 and 7.
     */
    public static final int[] Styleable126 = new int[] {
      16842964, 2130903110, 2130903111
    };
    public static final int[] Styleable127 = new int[] {
      16842948
    };
    /**
     * The last set declared. 16842994 also appears at index 0 of Styleable7.
     */
    public static final int[] Styleable128 = new int[] {
      16842960, 16842994, 16842995
    };
}
