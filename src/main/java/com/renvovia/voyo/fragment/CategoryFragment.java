/*
 * Holds one category object read from a GraphQL response, in the shape given by the fragment text
 * in FRAGMENT_DEFINITION, and converts it both ways with the Apollo runtime. Reading starts at
 * Mapper.map, which walks the top-level field array by index and hands each nested object to that
 * nested type's own Mapper. That turns image, titleImage, portraitImage, meta, startWith (with its
 * bookmark) and each element of items into immutable value objects. Writing goes the other way
 * through marshaller(), which emits the same fields in the same index order and delegates nested
 * objects to their marshallers. Every value class caches its toString and hashCode lazily in
 * volatile fields, and every class with a __typename field rejects a null one in its constructor.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CategoryFragment implements GraphqlFragment {
    /**
     * Field descriptors for the top-level selection, in the order the mapper reads them and the
     * marshaller writes them. Both address entries by index, so inserting or reordering an entry
     * shifts every later index; for example, items would no longer be at 16. The fourth argument
     * is the optional flag. Only __typename and id pass false, which matches the two constructor
     * values that cannot be null.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.emptyList()), ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.emptyList()), ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.emptyList()), ResponseField.forInt("year", "year", null, true, Collections.emptyList()), ResponseField.forInt("length", "length", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forObject("titleImage", "titleImage", null, true, Collections.emptyList()), ResponseField.forList("contentTags", "contentTags", null, true, Collections.emptyList()), ResponseField.forString("infoQuoteIcon", "infoQuoteIcon", null, true, Collections.emptyList()), ResponseField.forString("infoQuoteText", "infoQuoteText", null, true, Collections.emptyList()), ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.emptyList()), ResponseField.forObject("meta", "meta", null, true, Collections.emptyList()), ResponseField.forObject("startWith", "startWith", null, true, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList())};
    /**
     * GraphQL text of the selection this class models, and it must stay in step with the field
     * arrays and mappers below. image and portraitImage select src, titleImage adds width and
     * height, meta selects rootCategoryId and voyokey, startWith nests bookmark, and items spreads
     * VideoFragment, which Item.Fragments reads.
     */
    public static final String FRAGMENT_DEFINITION = "fragment CategoryFragment on VoyoCategoryType {\n  __typename\n  id\n  title\n  originalTitle\n  publishedTo\n  lastAddedAt\n  year\n  length\n  image {\n    __typename\n    src\n  }\n  titleImage {\n    __typename\n    src\n    width\n    height\n  }\n  contentTags\n  infoQuoteIcon\n  infoQuoteText\n  portraitImage {\n    __typename\n    src\n  }\n  meta {\n    __typename\n    rootCategoryId\n    voyokey\n  }\n  startWith {\n    __typename\n    id\n    bookmark {\n      __typename\n      percent\n      duration\n    }\n  }\n  items {\n    __typename\n    ... VideoFragment\n  }\n}";
    /**
     * Never null, because the constructor passes it through Utils.checkNotNull.
     */
    final String __typename;
    /**
     * Cached hash, valid only once the memoized flag is true. Both are volatile, so a thread that
     * sees the flag set also sees the hash written before it. Transient keeps the caches out of
     * Java serialization.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    /**
     * Cached toString result, built on the first call; null means it has not been built yet.
     */
    private transient volatile String $toString;
    /**
     * Holds the reference passed to the constructor. toString and hashCode cache their first
     * result, so they show the list contents as they were at that first call.
     */
    final List<String> contentTags;
    final String infoQuoteIcon;
    final String infoQuoteText;
    final Integer year;
    final String originalTitle;
    final String title;
    final Image image;
    final StartWith startWith;
    final TitleImage titleImage;
    final Meta meta;
    final PortraitImage portraitImage;
    final Integer publishedTo;
    final Integer lastAddedAt;
    /**
     * A primitive int, unlike the other numbers, because the descriptor marks id as non-optional.
     * It is never null here, and equals compares it with ==.
     */
    final int id;
    final Integer length;
    /**
     * May be null because its descriptor is optional. Each element is an Item that wraps an
     * optional VideoFragment.
     */
    final List<Item> items;

    /**
     * Nested value for the image selection: a required __typename plus an optional src.
     * Image.Mapper builds it while reading, and its marshaller writes it back.
     */
    public static class Image {
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String src;
        /**
         * Index 0 is required and index 1 is optional; the Mapper and the marshaller both address
         * these entries by position.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("src", "src", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<Image> {
            public Image map(ResponseReader reader) {
                // Reads __typename, then src, from a reader already positioned inside the image
                // object; a null __typename makes the constructor throw.
                return new Image(reader.readString(Image.$responseFields[0]), reader.readString(Image.$responseFields[1]));
            }
        }

        public Image(String __typename, String src) {
            // Rejecting null here lets equals and hashCode below call methods on __typename
            // without a null check.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.src = src;
        }

        public String __typename() {
            return this.__typename;
        }

        public String src() {
            return this.src;
        }

        /**
         * Each call returns a new marshaller bound to this instance. It writes __typename and then
         * src, using the same descriptors the mapper read.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Image.$responseFields[0], Image.this.__typename);
                    writer.writeString(Image.$responseFields[1], Image.this.src);
                }
            };
        }

        /**
         * Built once and then reused. Every field is final, so the cached text stays accurate; two
         * threads racing on the first call each build an equal string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Image{__typename=" + this.__typename + ", src=" + this.src + "}";
            }
            return this.$toString;
        }

        /**
         * Equal when __typename matches and src is equal or both are null. The type test uses
         * instanceof, so an instance of a subclass can compare equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Image)) {
                return false;
            }
            Image that = (Image) o;
            if (this.__typename.equals(that.__typename)) {
                String str = this.src;
                String str2 = that.src;
                if (str != null ? str.equals(str2) : str2 == null) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Seed step: the __typename hash is xored with 1000003 and multiplied by 1000003
                // in int arithmetic, which wraps on overflow. The src hash, or 0 for null, is then
                // xored in with no final multiply.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.src;
                this.$hashCode = h ^ (str == null ? 0 : str.hashCode());
                // The flag is written after the value, so any thread that reads the volatile flag
                // as true also sees the stored hash. With the two writes swapped, another thread
                // could return 0.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Nested value under startWith.bookmark: two optional integers, percent and duration, beside
     * the required __typename.
     */
    public static class Bookmark {
        final String __typename;
        final Integer duration;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Integer percent;
        /**
         * The order is __typename, percent, duration. The fields above are declared in a different
         * order, but only this array's order matters for reading and writing.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("percent", "percent", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<Bookmark> {
            public Bookmark map(ResponseReader reader) {
                // readInt yields an Integer, so a missing percent or duration stays null instead
                // of becoming 0.
                return new Bookmark(reader.readString(Bookmark.$responseFields[0]), reader.readInt(Bookmark.$responseFields[1]), reader.readInt(Bookmark.$responseFields[2]));
            }
        }

        /**
         * The parameter order is percent and then duration, matching descriptor indices 1 and 2.
         */
        public Bookmark(String __typename, Integer percent, Integer duration) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.percent = percent;
            this.duration = duration;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer percent() {
            return this.percent;
        }

        public Integer duration() {
            return this.duration;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes in descriptor order and passes null Integer values straight to the
                    // writer.
                    writer.writeString(Bookmark.$responseFields[0], Bookmark.this.__typename);
                    writer.writeInt(Bookmark.$responseFields[1], Bookmark.this.percent);
                    writer.writeInt(Bookmark.$responseFields[2], Bookmark.this.duration);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Bookmark{__typename=" + this.__typename + ", percent=" + this.percent + ", duration=" + this.duration + "}";
            }
            return this.$toString;
        }

        /**
         * Compares __typename, then percent, then duration, each optional one null-safe, and stops
         * at the first mismatch.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Bookmark)) {
                return false;
            }
            Bookmark that = (Bookmark) o;
            if (this.__typename.equals(that.__typename)) {
                Integer num = this.percent;
                Integer num2 = that.percent;
                if (num != null ? num.equals(num2) : num2 == null) {
                    num = this.duration;
                    num2 = that.duration;
                    if (num != null ? num.equals(num2) : num2 == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.percent;
                // Integer.hashCode is the int value itself. For example, with percent 50 and
                // duration null, h becomes (seed ^ 50) * 1000003, and the final xor with 0 leaves
                // it unchanged.
                h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
                num = this.duration;
                this.$hashCode = h ^ (num == null ? 0 : num.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One element of the items list: the element's __typename plus a Fragments holder for the
     * fragment spread selected on it.
     */
    public static class Item {
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        /**
         * Never null: the constructor rejects null, and Fragments.Mapper.map always returns a new
         * holder, even when no fragment was read.
         */
        private final Fragments fragments;
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        /**
         * Holds the fragment spreads of one item, here only VideoFragment. The type condition in
         * Mapper decides whether that fragment is read.
         */
        public static class Fragments {
            final VideoFragment videoFragment;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * One VideoFragment.Mapper per Fragments.Mapper, reused for every item this mapper
                 * reads.
                 */
                final VideoFragment.Mapper videoFragmentFieldMapper = new VideoFragment.Mapper();
                /**
                 * A fragment descriptor keyed on __typename, with a type condition that lists
                 * VideoType. The reader maps a VideoFragment only for items whose type meets that
                 * condition.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"VideoType"})}))};

                /**
                 * Reads from the same reader the enclosing Item.Mapper used, without stepping into
                 * a child object, because the fields of a fragment spread sit on the item itself.
                 */
                public Fragments map(ResponseReader reader) {
                    return new Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VideoFragment>() {
                        public VideoFragment read(ResponseReader reader) {
                            return Mapper.this.videoFragmentFieldMapper.map(reader);
                        }
                    }));
                }
            }

            /**
             * videoFragment may be null, and unlike Item's constructor this one does not check it.
             */
            public Fragments(VideoFragment videoFragment) {
                this.videoFragment = videoFragment;
            }

            public VideoFragment videoFragment() {
                return this.videoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Skipped when null, so an item that did not meet the type condition
                        // writes only its __typename.
                        if (Fragments.this.videoFragment != null) {
                            writer.writeFragment(Fragments.this.videoFragment.marshaller());
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{videoFragment=" + this.videoFragment + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                // z starts true and is cleared on a mismatch. Two holders are equal when both
                // fragments are null or when they are equal.
                boolean z = true;
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) o;
                VideoFragment videoFragment = this.videoFragment;
                VideoFragment videoFragment2 = that.videoFragment;
                if (videoFragment == null) {
                    if (videoFragment2 != null) {
                        z = false;
                    }
                } else if (!videoFragment.equals(videoFragment2)) {
                    z = false;
                }
                return z;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    VideoFragment videoFragment = this.videoFragment;
                    // Worked number: with videoFragment null the hash is 0 ^ 1000003 = 1000003, so
                    // every empty Fragments holder shares that hash.
                    this.$hashCode = (videoFragment == null ? 0 : videoFragment.hashCode()) ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Item> {
            /**
             * One Fragments.Mapper, created with this Item.Mapper and reused for every element of
             * the list.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Item map(ResponseReader reader) {
                // Java evaluates arguments left to right, so __typename is read before the
                // fragment mapper inspects the same reader.
                return new Item(reader.readString(Item.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        public Item(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // A null holder throws here, which is why Item.Mapper always supplies one.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Item.$responseFields[0], Item.this.__typename);
                    // The fragments write into the same writer as __typename rather than into a
                    // nested object, which mirrors how they were read.
                    Item.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Item)) {
                return false;
            }
            Item that = (Item) o;
            // Neither __typename nor fragments can be null after construction, so both are
            // compared without null guards.
            if (!(this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments))) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With only two parts there is one multiply: (typename hash ^ 1000003) * 1000003,
                // then an xor with the memoized Fragments hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Value for the meta selection: a required __typename with an optional integer rootCategoryId
     * and an optional string voyokey.
     */
    public static class Meta {
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Integer rootCategoryId;
        final String voyokey;
        /**
         * Index 1 is an int descriptor and index 2 a string descriptor. The mapper and the
         * marshaller must use readInt/writeInt and readString/writeString on the matching index.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, Collections.emptyList()), ResponseField.forString("voyokey", "voyokey", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<Meta> {
            public Meta map(ResponseReader reader) {
                return new Meta(reader.readString(Meta.$responseFields[0]), reader.readInt(Meta.$responseFields[1]), reader.readString(Meta.$responseFields[2]));
            }
        }

        /**
         * The parameter order follows descriptor order: rootCategoryId and then voyokey.
         */
        public Meta(String __typename, Integer rootCategoryId, String voyokey) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.rootCategoryId = rootCategoryId;
            this.voyokey = voyokey;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer rootCategoryId() {
            return this.rootCategoryId;
        }

        public String voyokey() {
            return this.voyokey;
        }

        /**
         * Writes __typename, rootCategoryId and voyokey in descriptor order; null values pass
         * through unchanged.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Meta.$responseFields[0], Meta.this.__typename);
                    writer.writeInt(Meta.$responseFields[1], Meta.this.rootCategoryId);
                    writer.writeString(Meta.$responseFields[2], Meta.this.voyokey);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Meta{__typename=" + this.__typename + ", rootCategoryId=" + this.rootCategoryId + ", voyokey=" + this.voyokey + "}";
            }
            return this.$toString;
        }

        /**
         * All three fields must match, and the two optional ones are compared null-safe.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Meta)) {
                return false;
            }
            Meta that = (Meta) o;
            if (this.__typename.equals(that.__typename)) {
                Integer num = this.rootCategoryId;
                Integer num2 = that.rootCategoryId;
                if (num != null ? num.equals(num2) : num2 == null) {
                    String str = this.voyokey;
                    String str2 = that.voyokey;
                    if (str != null ? str.equals(str2) : str2 == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.rootCategoryId;
                // For example, a rootCategoryId of 7 adds 7 before the multiply, because
                // Integer.hashCode is the int value.
                h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
                String str = this.voyokey;
                this.$hashCode = h ^ (str == null ? 0 : str.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Same shape as Image, a required __typename and an optional src, but a separate class.
     * Because equals tests with instanceof, an Image and a PortraitImage with the same values are
     * not equal.
     */
    public static class PortraitImage {
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String src;
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("src", "src", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<PortraitImage> {
            public PortraitImage map(ResponseReader reader) {
                return new PortraitImage(reader.readString(PortraitImage.$responseFields[0]), reader.readString(PortraitImage.$responseFields[1]));
            }
        }

        public PortraitImage(String __typename, String src) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.src = src;
        }

        public String __typename() {
            return this.__typename;
        }

        public String src() {
            return this.src;
        }

        /**
         * Writes __typename and then src through the descriptors the mapper read from.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PortraitImage.$responseFields[0], PortraitImage.this.__typename);
                    writer.writeString(PortraitImage.$responseFields[1], PortraitImage.this.src);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PortraitImage{__typename=" + this.__typename + ", src=" + this.src + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PortraitImage)) {
                return false;
            }
            PortraitImage that = (PortraitImage) o;
            if (this.__typename.equals(that.__typename)) {
                String str = this.src;
                String str2 = that.src;
                if (str != null ? str.equals(str2) : str2 == null) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.src;
                this.$hashCode = h ^ (str == null ? 0 : str.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Value for startWith: an optional integer id and an optional nested Bookmark. It is the only
     * nested type here that contains another nested object.
     */
    public static class StartWith {
        final String __typename;
        final Bookmark bookmark;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Integer id;
        /**
         * Index 2 is an object descriptor, so it is read with readObject and written with
         * writeObject rather than as a scalar.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, true, Collections.emptyList()), ResponseField.forObject("bookmark", "bookmark", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<StartWith> {
            /**
             * Mapper for the nested bookmark, created once per StartWith.Mapper and reused on
             * every call.
             */
            final Bookmark.Mapper bookmarkFieldMapper = new Bookmark.Mapper();

            public StartWith map(ResponseReader reader) {
                // readObject passes a reader positioned inside the bookmark object to the
                // ObjectReader callback, which delegates to Bookmark.Mapper. The constructor
                // accepts a null bookmark because the descriptor is optional.
                return new StartWith(reader.readString(StartWith.$responseFields[0]), reader.readInt(StartWith.$responseFields[1]), reader.readObject(StartWith.$responseFields[2], new ResponseReader.ObjectReader<Bookmark>() {
                    public Bookmark read(ResponseReader reader) {
                        return Mapper.this.bookmarkFieldMapper.map(reader);
                    }
                }));
            }
        }

        public StartWith(String __typename, Integer id, Bookmark bookmark) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.bookmark = bookmark;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer id() {
            return this.id;
        }

        public Bookmark bookmark() {
            return this.bookmark;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(StartWith.$responseFields[0], StartWith.this.__typename);
                    writer.writeInt(StartWith.$responseFields[1], StartWith.this.id);
                    // A missing bookmark is passed to writeObject as a null marshaller, so the
                    // field is still written.
                    writer.writeObject(StartWith.$responseFields[2], StartWith.this.bookmark != null ? StartWith.this.bookmark.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "StartWith{__typename=" + this.__typename + ", id=" + this.id + ", bookmark=" + this.bookmark + "}";
            }
            return this.$toString;
        }

        /**
         * Compares __typename, then id, then bookmark, delegating to Bookmark.equals when the
         * bookmark is present.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StartWith)) {
                return false;
            }
            StartWith that = (StartWith) o;
            if (this.__typename.equals(that.__typename)) {
                Integer num = this.id;
                Integer num2 = that.id;
                if (num != null ? num.equals(num2) : num2 == null) {
                    Bookmark bookmark = this.bookmark;
                    Bookmark bookmark2 = that.bookmark;
                    if (bookmark != null ? bookmark.equals(bookmark2) : bookmark2 == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.id;
                h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
                Bookmark bookmark = this.bookmark;
                // Mixes in Bookmark.hashCode, which is itself memoized, so the nested hash is
                // computed at most once.
                this.$hashCode = h ^ (bookmark == null ? 0 : bookmark.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Value for titleImage: a required __typename plus an optional src, width and height.
     */
    public static class TitleImage {
        final String __typename;
        final Integer height;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String src;
        final Integer width;
        /**
         * src, width and height sit at indices 1 to 3. The fields above are declared with height
         * first, which does not affect reading or writing.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("src", "src", null, true, Collections.emptyList()), ResponseField.forInt("width", "width", null, true, Collections.emptyList()), ResponseField.forInt("height", "height", null, true, Collections.emptyList())};

        public static final class Mapper implements ResponseFieldMapper<TitleImage> {
            public TitleImage map(ResponseReader reader) {
                // Reads a string, a string, an int and an int, matching the kind of each
                // descriptor in order.
                return new TitleImage(reader.readString(TitleImage.$responseFields[0]), reader.readString(TitleImage.$responseFields[1]), reader.readInt(TitleImage.$responseFields[2]), reader.readInt(TitleImage.$responseFields[3]));
            }
        }

        /**
         * The parameter order is src, width, height, the same as the descriptor order.
         */
        public TitleImage(String __typename, String src, Integer width, Integer height) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.src = src;
            this.width = width;
            this.height = height;
        }

        public String __typename() {
            return this.__typename;
        }

        public String src() {
            return this.src;
        }

        public Integer width() {
            return this.width;
        }

        public Integer height() {
            return this.height;
        }

        /**
         * Writes the four values in descriptor order, with a null src, width or height passed
         * straight to the writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TitleImage.$responseFields[0], TitleImage.this.__typename);
                    writer.writeString(TitleImage.$responseFields[1], TitleImage.this.src);
                    writer.writeInt(TitleImage.$responseFields[2], TitleImage.this.width);
                    writer.writeInt(TitleImage.$responseFields[3], TitleImage.this.height);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "TitleImage{__typename=" + this.__typename + ", src=" + this.src + ", width=" + this.width + ", height=" + this.height + "}";
            }
            return this.$toString;
        }

        /**
         * Checks __typename, src, width and height in that order, each optional one null-safe.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TitleImage)) {
                return false;
            }
            TitleImage that = (TitleImage) o;
            if (this.__typename.equals(that.__typename)) {
                String str = this.src;
                String str2 = that.src;
                if (str != null ? str.equals(str2) : str2 == null) {
                    Integer num = this.width;
                    Integer num2 = that.width;
                    if (num != null ? num.equals(num2) : num2 == null) {
                        num = this.height;
                        num2 = that.height;
                        if (num != null ? num.equals(num2) : num2 == null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four parts give three multiplies. The last value is xored in without a trailing
                // multiply, as in the other classes with several fields.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                String str = this.src;
                h = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
                Integer num = this.width;
                h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
                num = this.height;
                this.$hashCode = h ^ (num == null ? 0 : num.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Entry point for reading a category object. It has one field mapper per nested object type,
     * each created with this Mapper and reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<CategoryFragment> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();
        final TitleImage.Mapper titleImageFieldMapper = new TitleImage.Mapper();
        final PortraitImage.Mapper portraitImageFieldMapper = new PortraitImage.Mapper();
        final Meta.Mapper metaFieldMapper = new Meta.Mapper();
        final StartWith.Mapper startWithFieldMapper = new StartWith.Mapper();
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public CategoryFragment map(ResponseReader reader) {
            // Arguments are evaluated left to right, so fields are read in descriptor order 0 to
            // 16, and each read call matches the constructor parameter at the same position.
            // readInt for index 1 returns an Integer that is unboxed into the int id parameter, so
            // the response must carry an id.
            return new CategoryFragment(reader.readString(CategoryFragment.$responseFields[0]), reader.readInt(CategoryFragment.$responseFields[1]), reader.readString(CategoryFragment.$responseFields[2]), reader.readString(CategoryFragment.$responseFields[3]), reader.readInt(CategoryFragment.$responseFields[4]), reader.readInt(CategoryFragment.$responseFields[5]), reader.readInt(CategoryFragment.$responseFields[6]), reader.readInt(CategoryFragment.$responseFields[7]), reader.readObject(CategoryFragment.$responseFields[8], new ResponseReader.ObjectReader<Image>() {
                public Image read(ResponseReader reader) {
                    return Mapper.this.imageFieldMapper.map(reader);
                }
            }), reader.readObject(CategoryFragment.$responseFields[9], new ResponseReader.ObjectReader<TitleImage>() {
                public TitleImage read(ResponseReader reader) {
                    return Mapper.this.titleImageFieldMapper.map(reader);
                }
            }), reader.readList(CategoryFragment.$responseFields[10], new ResponseReader.ListReader<String>() {
                // contentTags is a list of plain strings, so each element is read directly without
                // a nested mapper.
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            }), reader.readString(CategoryFragment.$responseFields[11]), reader.readString(CategoryFragment.$responseFields[12]), reader.readObject(CategoryFragment.$responseFields[13], new ResponseReader.ObjectReader<PortraitImage>() {
                public PortraitImage read(ResponseReader reader) {
                    return Mapper.this.portraitImageFieldMapper.map(reader);
                }
            }), reader.readObject(CategoryFragment.$responseFields[14], new ResponseReader.ObjectReader<Meta>() {
                public Meta read(ResponseReader reader) {
                    return Mapper.this.metaFieldMapper.map(reader);
                }
            }), reader.readObject(CategoryFragment.$responseFields[15], new ResponseReader.ObjectReader<StartWith>() {
                public StartWith read(ResponseReader reader) {
                    return Mapper.this.startWithFieldMapper.map(reader);
                }
            }), reader.readList(CategoryFragment.$responseFields[16], new ResponseReader.ListReader<Item>() {
                public Item read(ResponseReader.ListItemReader listItemReader) {
                    // items needs two layers: the ListReader visits each element, and readObject
                    // opens it as an object so Item.Mapper can read its __typename and fragment
                    // spread.
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                        public Item read(ResponseReader reader) {
                            return Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            }));
        }
    }

    public CategoryFragment(String __typename, int id, String title, String originalTitle, Integer publishedTo, Integer lastAddedAt, Integer year, Integer length, Image image, TitleImage titleImage, List<String> contentTags, String infoQuoteIcon, String infoQuoteText, PortraitImage portraitImage, Meta meta, StartWith startWith, List<Item> items) {
        // __typename is the only argument checked for null. Every other reference, including both
        // lists, is stored as given and may be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        // id arrives as a primitive, so a null cannot reach this field.
        this.id = id;
        this.title = title;
        this.originalTitle = originalTitle;
        this.publishedTo = publishedTo;
        this.lastAddedAt = lastAddedAt;
        this.year = year;
        this.length = length;
        this.image = image;
        this.titleImage = titleImage;
        this.contentTags = contentTags;
        this.infoQuoteIcon = infoQuoteIcon;
        this.infoQuoteText = infoQuoteText;
        this.portraitImage = portraitImage;
        this.meta = meta;
        this.startWith = startWith;
        this.items = items;
    }

    public String __typename() {
        return this.__typename;
    }

    public int id() {
        return this.id;
    }

    public String title() {
        return this.title;
    }

    public String originalTitle() {
        return this.originalTitle;
    }

    public Integer publishedTo() {
        return this.publishedTo;
    }

    public Integer lastAddedAt() {
        return this.lastAddedAt;
    }

    public Integer year() {
        return this.year;
    }

    public Integer length() {
        return this.length;
    }

    public Image image() {
        return this.image;
    }

    public TitleImage titleImage() {
        return this.titleImage;
    }

    public List<String> contentTags() {
        return this.contentTags;
    }

    public String infoQuoteIcon() {
        return this.infoQuoteIcon;
    }

    public String infoQuoteText() {
        return this.infoQuoteText;
    }

    public PortraitImage portraitImage() {
        return this.portraitImage;
    }

    public Meta meta() {
        return this.meta;
    }

    public StartWith startWith() {
        return this.startWith;
    }

    public List<Item> items() {
        return this.items;
    }

    /**
     * Writes every field in descriptor order, mirroring Mapper.map, so writing back a mapped
     * instance gives the same field layout. Each nested object gets its own marshaller, or null
     * when it is absent.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(CategoryFragment.$responseFields[0], CategoryFragment.this.__typename);
                // writeInt takes the primitive id, boxed automatically; it is always present.
                writer.writeInt(CategoryFragment.$responseFields[1], CategoryFragment.this.id);
                writer.writeString(CategoryFragment.$responseFields[2], CategoryFragment.this.title);
                writer.writeString(CategoryFragment.$responseFields[3], CategoryFragment.this.originalTitle);
                writer.writeInt(CategoryFragment.$responseFields[4], CategoryFragment.this.publishedTo);
                writer.writeInt(CategoryFragment.$responseFields[5], CategoryFragment.this.lastAddedAt);
                writer.writeInt(CategoryFragment.$responseFields[6], CategoryFragment.this.year);
                writer.writeInt(CategoryFragment.$responseFields[7], CategoryFragment.this.length);
                writer.writeObject(CategoryFragment.$responseFields[8], CategoryFragment.this.image != null ? CategoryFragment.this.image.marshaller() : null);
                writer.writeObject(CategoryFragment.$responseFields[9], CategoryFragment.this.titleImage != null ? CategoryFragment.this.titleImage.marshaller() : null);
                writer.writeList(CategoryFragment.$responseFields[10], CategoryFragment.this.contentTags, new ResponseWriter.ListWriter() {
                    // The ListWriter callback receives the list that was passed to writeList and
                    // writes each tag as a string item.
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String tag : (List<String>) items) {
                            listItemWriter.writeString(tag);
                        }
                    }
                });
                writer.writeString(CategoryFragment.$responseFields[11], CategoryFragment.this.infoQuoteIcon);
                writer.writeString(CategoryFragment.$responseFields[12], CategoryFragment.this.infoQuoteText);
                writer.writeObject(CategoryFragment.$responseFields[13], CategoryFragment.this.portraitImage != null ? CategoryFragment.this.portraitImage.marshaller() : null);
                writer.writeObject(CategoryFragment.$responseFields[14], CategoryFragment.this.meta != null ? CategoryFragment.this.meta.marshaller() : null);
                writer.writeObject(CategoryFragment.$responseFields[15], CategoryFragment.this.startWith != null ? CategoryFragment.this.startWith.marshaller() : null);
                writer.writeList(CategoryFragment.$responseFields[16], CategoryFragment.this.items, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Item item : (List<Item>) items) {
                            // Each Item writes through its own marshaller, which emits __typename
                            // and then any fragment fields.
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
            }
        };
    }

    public String toString() {
        if (this.$toString == null) {
            // Nested objects and lists render through their own toString, so the text shows the
            // whole tree; it is cached after the first call.
            this.$toString = "CategoryFragment{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", originalTitle=" + this.originalTitle + ", publishedTo=" + this.publishedTo + ", lastAddedAt=" + this.lastAddedAt + ", year=" + this.year + ", length=" + this.length + ", image=" + this.image + ", titleImage=" + this.titleImage + ", contentTags=" + this.contentTags + ", infoQuoteIcon=" + this.infoQuoteIcon + ", infoQuoteText=" + this.infoQuoteText + ", portraitImage=" + this.portraitImage + ", meta=" + this.meta + ", startWith=" + this.startWith + ", items=" + this.items + "}";
        }
        return this.$toString;
    }

    /**
     * Compares all seventeen fields in descriptor order and returns false at the first mismatch.
     * __typename and id need no null check; the rest are compared null-safe, and two nulls count
     * as equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryFragment)) {
            return false;
        }
        CategoryFragment that = (CategoryFragment) o;
        // id is a primitive, so it is compared with == instead of equals.
        if (this.__typename.equals(that.__typename) && this.id == that.id) {
            String str = this.title;
            String str2 = that.title;
            if (str != null ? str.equals(str2) : str2 == null) {
                str = this.originalTitle;
                str2 = that.originalTitle;
                if (str != null ? str.equals(str2) : str2 == null) {
                    Integer num = this.publishedTo;
                    Integer num2 = that.publishedTo;
                    if (num != null ? num.equals(num2) : num2 == null) {
                        num = this.lastAddedAt;
                        num2 = that.lastAddedAt;
                        if (num != null ? num.equals(num2) : num2 == null) {
                            num = this.year;
                            num2 = that.year;
                            if (num != null ? num.equals(num2) : num2 == null) {
                                num = this.length;
                                num2 = that.length;
                                if (num != null ? num.equals(num2) : num2 == null) {
                                    Image image = this.image;
                                    Image image2 = that.image;
                                    if (image != null ? image.equals(image2) : image2 == null) {
                                        TitleImage titleImage = this.titleImage;
                                        TitleImage titleImage2 = that.titleImage;
                                        if (titleImage != null ? titleImage.equals(titleImage2) : titleImage2 == null) {
                                            List list = this.contentTags;
                                            List list2 = that.contentTags;
                                            // List.equals compares elements in order, so the same
                                            // tags in a different order are not equal.
                                            if (list != null ? list.equals(list2) : list2 == null) {
                                                str = this.infoQuoteIcon;
                                                str2 = that.infoQuoteIcon;
                                                if (str != null ? str.equals(str2) : str2 == null) {
                                                    str = this.infoQuoteText;
                                                    str2 = that.infoQuoteText;
                                                    if (str != null ? str.equals(str2) : str2 == null) {
                                                        PortraitImage portraitImage = this.portraitImage;
                                                        PortraitImage portraitImage2 = that.portraitImage;
                                                        if (portraitImage != null ? portraitImage.equals(portraitImage2) : portraitImage2 == null) {
                                                            Meta meta = this.meta;
                                                            Meta meta2 = that.meta;
                                                            if (meta != null ? meta.equals(meta2) : meta2 == null) {
                                                                StartWith startWith = this.startWith;
                                                                StartWith startWith2 = that.startWith;
                                                                if (startWith != null ? startWith.equals(startWith2) : startWith2 == null) {
                                                                    List list3 = this.items;
                                                                    List list4 = that.items;
                                                                    // The last field uses explicit branches instead of
                                                                    // the ternary pattern, under the same rule: both
                                                                    // null, or equal.
                                                                    if (list3 == null) {
                                                                        if (list4 == null) {
                                                                            return true;
                                                                        }
                                                                    } else if (list3.equals(list4)) {
                                                                        return true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Folds all seventeen fields, in descriptor order, with the 1000003 multiply-and-xor scheme,
     * so instances that are equal under equals get equal hashes. It is memoized like the nested
     * classes.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // id is xored in as its raw int value, the same number Integer.hashCode would give;
            // for example, id 42 contributes 42.
            int h = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003;
            String str = this.title;
            // i holds the items contribution and stays 0 when items is null, the same null-as-0
            // rule used for every other optional field.
            int i = 0;
            h = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
            str = this.originalTitle;
            h = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
            Integer num = this.publishedTo;
            h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
            num = this.lastAddedAt;
            h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
            num = this.year;
            h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
            num = this.length;
            h = (h ^ (num == null ? 0 : num.hashCode())) * 1000003;
            Image image = this.image;
            h = (h ^ (image == null ? 0 : image.hashCode())) * 1000003;
            TitleImage titleImage = this.titleImage;
            h = (h ^ (titleImage == null ? 0 : titleImage.hashCode())) * 1000003;
            List list = this.contentTags;
            // List.hashCode depends on element order and element hashes, which is consistent with
            // the ordered list comparison in equals.
            h = (h ^ (list == null ? 0 : list.hashCode())) * 1000003;
            str = this.infoQuoteIcon;
            h = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
            str = this.infoQuoteText;
            h = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
            PortraitImage portraitImage = this.portraitImage;
            h = (h ^ (portraitImage == null ? 0 : portraitImage.hashCode())) * 1000003;
            Meta meta = this.meta;
            h = (h ^ (meta == null ? 0 : meta.hashCode())) * 1000003;
            StartWith startWith = this.startWith;
            h = (h ^ (startWith == null ? 0 : startWith.hashCode())) * 1000003;
            list = this.items;
            if (list != null) {
                i = list.hashCode();
            }
            // The last field is xored in without a trailing multiply, and the volatile flag is set
            // only after the hash is stored.
            this.$hashCode = h ^ i;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
