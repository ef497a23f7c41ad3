/*
 * Holds one category result of a GraphQL fragment as a tree of immutable value objects, and
 * converts it to and from Apollo's response reader and writer form. The outer Mapper reads the
 * twelve top-level fields in the order of $responseFields and hands each nested object to the
 * Mapper of Image, PortraitImage, Meta or StartWith. StartWith in turn maps Bookmark and Episode,
 * and Episode reads its video data through the TinyVideoFragment spread wrapped in Fragments. Each
 * marshaller walks the same tree back out using the same array indexes, so the descriptor arrays,
 * the mappers, the marshallers and FRAGMENT_DEFINITION must stay in step. Every value class caches
 * its hashCode and toString after the first call, which holds up because all of its data fields
 * are final.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class TinyCategoryFragmentWithTinyVideoType implements GraphqlFragment {
    /**
     * Top-level field descriptors, where the array index is the only link to Mapper.map and the
     * marshaller, so reordering the array means updating both. The fourth argument flags a field
     * as optional: only __typename and id are required, which matches the constructor's null check
     * on __typename and the primitive int used for id. Entries 8 to 11 are the nested objects,
     * read through child mappers.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.emptyList()), ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.emptyList()), ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.emptyList()), ResponseField.forInt("year", "year", null, true, Collections.emptyList()), ResponseField.forInt("length", "length", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.emptyList()), ResponseField.forObject("meta", "meta", null, true, Collections.emptyList()), ResponseField.forObject("startWith", "startWith", null, true, Collections.emptyList())};
    /**
     * GraphQL text of the selection this class models. Its top-level fields appear in the same
     * order as $responseFields, and each nested selection matches the descriptor array of the
     * nested class of the same name. The episode selection spreads TinyVideoFragment, which
     * Episode.Fragments reads.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TinyCategoryFragmentWithTinyVideoType on VoyoCategoryType {\n  __typename\n  id\n  title\n  originalTitle\n  publishedTo\n  lastAddedAt\n  year\n  length\n  image {\n    __typename\n    src\n  }\n  portraitImage {\n    __typename\n    src\n  }\n  meta {\n    __typename\n    rootCategoryId\n    voyokey\n  }\n  startWith {\n    __typename\n    id\n    bookmark {\n      __typename\n      percent\n      duration\n    }\n    episode {\n      __typename\n      ... TinyVideoFragment\n    }\n  }\n}";
    /**
     * Memoized hash, transient so it is left out of serialization. It is volatile so that a thread
     * which sees $hashCodeMemoized as true also sees the value stored here, because hashCode
     * writes this field before the flag.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    /**
     * Lazily built toString text, null until the first toString call.
     */
    private transient volatile String $toString;
    final Image image;
    final Integer length;
    final Integer lastAddedAt;
    final Meta meta;
    final String originalTitle;
    final PortraitImage portraitImage;
    final Integer publishedTo;
    final StartWith startWith;
    final String title;
    final Integer year;
    final String __typename;
    /**
     * Required id held as a primitive, so it can never be null; equals compares it with != and
     * hashCode XORs it in directly.
     */
    final int id;

    /**
     * Progress values nested under startWith, with a required __typename and nullable percent and
     * duration.
     */
    public static class Bookmark {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("percent", "percent", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Integer duration;
        final Integer percent;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Bookmark> {
            @Override
            public Bookmark map(ResponseReader responseReader) {
                // Reads the three fields by index in constructor-parameter order. A null
                // __typename from the reader makes the constructor's checkNotNull fail.
                return new Bookmark(responseReader.readString($responseFields[0]), responseReader.readInt($responseFields[1]), responseReader.readInt($responseFields[2]));
            }
        }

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

        /**
         * Returns a new marshaller on each call, which writes the fields back under the same
         * indexes the Mapper reads. A null percent or duration is passed to the writer as is.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Bookmark.$responseFields[0], Bookmark.this.__typename);
                    responseWriter.writeInt(Bookmark.$responseFields[1], Bookmark.this.percent);
                    responseWriter.writeInt(Bookmark.$responseFields[2], Bookmark.this.duration);
                }
            };
        }

        public String toString() {
            // Built once and then reused. This is sound because every value it prints is final.
            if (this.$toString == null) {
                this.$toString = "Bookmark{__typename=" + this.__typename + ", percent=" + this.percent + ", duration=" + this.duration + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Bookmark)) {
                return false;
            }
            Bookmark bookmark = (Bookmark) obj;
            // __typename is compared without a guard because the constructor rejects null. The
            // nullable Integers match when both are null or when equals holds, and any mismatch
            // sets z to false.
            if (!this.__typename.equals(bookmark.__typename) || ((this.percent != null ? !this.percent.equals(bookmark.percent) : bookmark.percent != null) || (this.duration != null ? !this.duration.equals(bookmark.duration) : bookmark.duration != null))) {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiply-and-XOR chain over the fields, with null fields adding 0; int overflow
                // simply wraps. Integer.hashCode returns the value itself, so percent 50 and
                // duration 120 give ((((h ^ 1000003) * 1000003) ^ 50) * 1000003) ^ 120, where h is
                // the hash of __typename.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.percent == null ? 0 : this.percent.hashCode())) * 1000003) ^ (this.duration != null ? this.duration.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Episode under startWith, made of its own __typename plus a Fragments holder for the
     * TinyVideoFragment spread. The constructor requires both.
     */
    public static class Episode {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        /**
         * Never null, because the constructor rejects a null holder.
         */
        private final Fragments fragments;
        final String __typename;

        /**
         * Wraps the single fragment spread. The fragment's fields are read from and written to the
         * episode object itself, not under a separate key.
         */
        public static class Fragments {
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;
            final TinyVideoFragment tinyVideoFragment;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Descriptor passed to readFragment for the spread, built with an empty condition
                 * list.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Created once per Fragments.Mapper and reused for every map call.
                 */
                final TinyVideoFragment.Mapper tinyVideoFragmentFieldMapper = new TinyVideoFragment.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // readFragment passes a reader to the ObjectReader, which delegates to
                    // TinyVideoFragment.Mapper. If the result is null, the constructor's check
                    // fails, so a missing spread aborts mapping of the whole episode.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TinyVideoFragment>() {
                        @Override
                        public TinyVideoFragment read(ResponseReader responseReader) {
                            return Mapper.this.tinyVideoFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
            }

            /**
             * tinyVideoFragment is required; a null fails checkNotNull with the given message.
             */
            public Fragments(TinyVideoFragment tinyVideoFragment) {
                this.tinyVideoFragment = Utils.checkNotNull(tinyVideoFragment, "tinyVideoFragment == null");
            }

            public TinyVideoFragment tinyVideoFragment() {
                return this.tinyVideoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment receives the fragment's own marshaller, so
                        // TinyVideoFragment writes its fields and this class writes none of them.
                        responseWriter.writeFragment(Fragments.this.tinyVideoFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{tinyVideoFragment=" + this.tinyVideoFragment + "}";
                }
                return this.$toString;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                // Equality rests solely on the wrapped fragment.
                return this.tinyVideoFragment.equals(((Fragments) obj).tinyVideoFragment);
            }

            @Override // java.lang.Object
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Single-field case of the hash chain: the fragment hash XOR 1000003. For a
                    // fragment hash of 3 the result is 1000000, because XOR with 3 clears the two
                    // low bits that are set in 1000003.
                    this.$hashCode = this.tinyVideoFragment.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Episode> {
            /**
             * Created once per Episode.Mapper and reused across map calls.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Episode map(ResponseReader responseReader) {
                // Reads __typename, then hands the same reader to Fragments.Mapper. The fragment's
                // fields are therefore taken from the episode object itself.
                return new Episode(responseReader.readString($responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Both arguments are required, and either one being null fails checkNotNull.
         */
        public Episode(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Episode.$responseFields[0], Episode.this.__typename);
                    // Delegates to the fragment holder on the same writer after __typename, which
                    // mirrors the order in which Mapper reads them.
                    Episode.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Episode{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Episode)) {
                return false;
            }
            Episode episode = (Episode) obj;
            // Both fields are non-null by construction, so equals is called on them without null
            // guards.
            return this.__typename.equals(episode.__typename) && this.fragments.equals(episode.fragments);
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two-field chain ((h ^ 1000003) * 1000003) ^ fragmentsHash, where h is the hash
                // of __typename. No null branch is needed because both fields are required.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Image object with a required __typename and an optional src. It has the same shape as
     * PortraitImage, but equals checks instanceof, so an Image never equals a PortraitImage.
     */
    public static class Image {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("src", "src", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final String src;

        public static final class Mapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader responseReader) {
                // Reads index 0, then index 1, in constructor-argument order.
                return new Image(responseReader.readString($responseFields[0]), responseReader.readString($responseFields[1]));
            }
        }

        /**
         * Only __typename is checked; src may be null.
         */
        public Image(String __typename, String src) {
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
         * Writes __typename and src back under the same indexes the Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Image.$responseFields[0], Image.this.__typename);
                    responseWriter.writeString(Image.$responseFields[1], Image.this.src);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Image{__typename=" + this.__typename + ", src=" + this.src + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Image)) {
                return false;
            }
            Image image = (Image) obj;
            // src is nullable, so two images with equal __typename and both src values null
            // compare equal.
            if (!this.__typename.equals(image.__typename) || (this.src != null ? !this.src.equals(image.src) : image.src != null)) {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null src contributes 0, so the hash then depends only on __typename: (h ^
                // 1000003) * 1000003.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.src == null ? 0 : this.src.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Metadata object with a required __typename and an optional rootCategoryId and voyokey.
     */
    public static class Meta {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, Collections.emptyList()), ResponseField.forString("voyokey", "voyokey", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Integer rootCategoryId;
        final String voyokey;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Meta> {
            @Override
            public Meta map(ResponseReader responseReader) {
                // Index 1 is read as an int and index 2 as a string, matching their forInt and
                // forString descriptors.
                return new Meta(responseReader.readString($responseFields[0]), responseReader.readInt($responseFields[1]), responseReader.readString($responseFields[2]));
            }
        }

        /**
         * Only __typename is null-checked; rootCategoryId and voyokey are stored as given.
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
         * Writes the fields in the same order and under the same indexes that the Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Meta.$responseFields[0], Meta.this.__typename);
                    responseWriter.writeInt(Meta.$responseFields[1], Meta.this.rootCategoryId);
                    responseWriter.writeString(Meta.$responseFields[2], Meta.this.voyokey);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Meta{__typename=" + this.__typename + ", rootCategoryId=" + this.rootCategoryId + ", voyokey=" + this.voyokey + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Meta)) {
                return false;
            }
            Meta meta = (Meta) obj;
            // Each nullable field matches when both sides are null or when equals holds; a single
            // mismatch sets z to false.
            if (!this.__typename.equals(meta.__typename) || ((this.rootCategoryId != null ? !this.rootCategoryId.equals(meta.rootCategoryId) : meta.rootCategoryId != null) || (this.voyokey != null ? !this.voyokey.equals(meta.voyokey) : meta.voyokey != null))) {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With rootCategoryId 5 and voyokey null, this gives ((((h ^ 1000003) * 1000003) ^
                // 5) * 1000003) ^ 0, where h is the hash of __typename.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.rootCategoryId == null ? 0 : this.rootCategoryId.hashCode())) * 1000003) ^ (this.voyokey != null ? this.voyokey.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Same layout as Image but a separate class, so equals never matches across the two even with
     * identical fields.
     */
    public static class PortraitImage {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("src", "src", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final String src;

        public static final class Mapper implements ResponseFieldMapper<PortraitImage> {
            @Override
            public PortraitImage map(ResponseReader responseReader) {
                // Reads __typename, then src, in constructor-argument order.
                return new PortraitImage(responseReader.readString($responseFields[0]), responseReader.readString($responseFields[1]));
            }
        }

        /**
         * __typename is required; src may be null.
         */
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
         * Writes both fields back under the indexes the Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(PortraitImage.$responseFields[0], PortraitImage.this.__typename);
                    responseWriter.writeString(PortraitImage.$responseFields[1], PortraitImage.this.src);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PortraitImage{__typename=" + this.__typename + ", src=" + this.src + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PortraitImage)) {
                return false;
            }
            PortraitImage portraitImage = (PortraitImage) obj;
            // A null src on both sides counts as equal, as long as __typename matches.
            if (!this.__typename.equals(portraitImage.__typename) || (this.src != null ? !this.src.equals(portraitImage.src) : portraitImage.src != null)) {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same chain as Image, so an Image and a PortraitImage with equal fields hash
                // alike even though they are never equal.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.src == null ? 0 : this.src.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Entry point for turning a response object into this class. It holds one child mapper per
     * nested object, created with the Mapper and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TinyCategoryFragmentWithTinyVideoType> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();
        final Meta.Mapper metaFieldMapper = new Meta.Mapper();
        final PortraitImage.Mapper portraitImageFieldMapper = new PortraitImage.Mapper();
        final StartWith.Mapper startWithFieldMapper = new StartWith.Mapper();

        @Override
        public TinyCategoryFragmentWithTinyVideoType map(ResponseReader responseReader) {
            // Reads the twelve fields strictly by index 0 to 11, in constructor-argument order.
            // Each forObject field gets an ObjectReader that forwards to the matching child
            // mapper. readInt for index 1 returns an Integer that is unboxed into the int id
            // parameter, so a null id throws NullPointerException before the constructor runs.
            return new TinyCategoryFragmentWithTinyVideoType(responseReader.readString(TinyCategoryFragmentWithTinyVideoType.$responseFields[0]), responseReader.readInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[1]), responseReader.readString(TinyCategoryFragmentWithTinyVideoType.$responseFields[2]), responseReader.readString(TinyCategoryFragmentWithTinyVideoType.$responseFields[3]), responseReader.readInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[4]), responseReader.readInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[5]), responseReader.readInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[6]), responseReader.readInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[7]), responseReader.readObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[8], new ResponseReader.ObjectReader<Image>() {
                @Override
                public Image read(ResponseReader responseReader) {
                    return Mapper.this.imageFieldMapper.map(responseReader);
                }
            }), responseReader.readObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[9], new ResponseReader.ObjectReader<PortraitImage>() {
                @Override
                public PortraitImage read(ResponseReader responseReader) {
                    return Mapper.this.portraitImageFieldMapper.map(responseReader);
                }
            }), responseReader.readObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[10], new ResponseReader.ObjectReader<Meta>() {
                @Override
                public Meta read(ResponseReader responseReader) {
                    return Mapper.this.metaFieldMapper.map(responseReader);
                }
            }), responseReader.readObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[11], new ResponseReader.ObjectReader<StartWith>() {
                @Override
                public StartWith read(ResponseReader responseReader) {
                    return Mapper.this.startWithFieldMapper.map(responseReader);
                }
            }));
        }
    }

    /**
     * Entry point for resuming playback, with a required __typename and an optional id, bookmark
     * and episode.
     */
    public static class StartWith {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, true, Collections.emptyList()), ResponseField.forObject("bookmark", "bookmark", null, true, Collections.emptyList()), ResponseField.forObject("episode", "episode", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Bookmark bookmark;
        final Episode episode;
        final Integer id;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<StartWith> {
            /**
             * Child mappers created once and reused across map calls.
             */
            final Bookmark.Mapper bookmarkFieldMapper = new Bookmark.Mapper();
            final Episode.Mapper episodeFieldMapper = new Episode.Mapper();

            @Override
            public StartWith map(ResponseReader responseReader) {
                // Bookmark and Episode are read through ObjectReaders that forward to their
                // mappers, in the index order of $responseFields.
                return new StartWith(responseReader.readString($responseFields[0]), responseReader.readInt($responseFields[1]), responseReader.readObject($responseFields[2], new ResponseReader.ObjectReader<Bookmark>() {
                    @Override
                    public Bookmark read(ResponseReader responseReader) {
                        return Mapper.this.bookmarkFieldMapper.map(responseReader);
                    }
                }), responseReader.readObject($responseFields[3], new ResponseReader.ObjectReader<Episode>() {
                    @Override
                    public Episode read(ResponseReader responseReader) {
                        return Mapper.this.episodeFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        /**
         * Only __typename is checked; id, bookmark and episode may each be null.
         */
        public StartWith(String __typename, Integer id, Bookmark bookmark, Episode episode) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.bookmark = bookmark;
            this.episode = episode;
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

        public Episode episode() {
            return this.episode;
        }

        /**
         * Returns a marshaller that writes the scalars directly and delegates each nested object
         * to its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(StartWith.$responseFields[0], StartWith.this.__typename);
                    responseWriter.writeInt(StartWith.$responseFields[1], StartWith.this.id);
                    // A null bookmark or episode is written with a null marshaller; the
                    // writeObject call is never skipped.
                    responseWriter.writeObject(StartWith.$responseFields[2], StartWith.this.bookmark != null ? StartWith.this.bookmark.marshaller() : null);
                    responseWriter.writeObject(StartWith.$responseFields[3], StartWith.this.episode != null ? StartWith.this.episode.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "StartWith{__typename=" + this.__typename + ", id=" + this.id + ", bookmark=" + this.bookmark + ", episode=" + this.episode + "}";
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StartWith)) {
                return false;
            }
            StartWith startWith = (StartWith) obj;
            // bookmark and episode are compared through their own equals methods, which compare
            // field by field.
            if (!this.__typename.equals(startWith.__typename) || ((this.id != null ? !this.id.equals(startWith.id) : startWith.id != null) || (this.bookmark != null ? !this.bookmark.equals(startWith.bookmark) : startWith.bookmark != null) || (this.episode != null ? !this.episode.equals(startWith.episode) : startWith.episode != null))) {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Chain over __typename, id and bookmark, with null fields adding 0. The trailing
                // multiplication by 1000003 prepares for episode, which is XORed in on the next
                // line.
                int hash = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.bookmark == null ? 0 : this.bookmark.hashCode())) * 1000003;
                // Completes the chain with the episode hash, or 0 when episode is null.
                hash ^= this.episode != null ? this.episode.hashCode() : 0;
                this.$hashCode = hash;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Only __typename is null-checked. The other objects are stored as given, and id cannot be
     * null because it is primitive.
     */
    public TinyCategoryFragmentWithTinyVideoType(String __typename, int id, String title, String originalTitle, Integer publishedTo, Integer lastAddedAt, Integer year, Integer length, Image image, PortraitImage portraitImage, Meta meta, StartWith startWith) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.originalTitle = originalTitle;
        this.publishedTo = publishedTo;
        this.lastAddedAt = lastAddedAt;
        this.year = year;
        this.length = length;
        this.image = image;
        this.portraitImage = portraitImage;
        this.meta = meta;
        this.startWith = startWith;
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

    public PortraitImage portraitImage() {
        return this.portraitImage;
    }

    public Meta meta() {
        return this.meta;
    }

    public StartWith startWith() {
        return this.startWith;
    }

    /**
     * Writes the whole tree; each nested object is written by its own marshaller, created fresh on
     * each call.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                // Write order and indexes follow $responseFields exactly, the same as in
                // Mapper.map.
                responseWriter.writeString(TinyCategoryFragmentWithTinyVideoType.$responseFields[0], TinyCategoryFragmentWithTinyVideoType.this.__typename);
                responseWriter.writeInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[1], TinyCategoryFragmentWithTinyVideoType.this.id);
                responseWriter.writeString(TinyCategoryFragmentWithTinyVideoType.$responseFields[2], TinyCategoryFragmentWithTinyVideoType.this.title);
                responseWriter.writeString(TinyCategoryFragmentWithTinyVideoType.$responseFields[3], TinyCategoryFragmentWithTinyVideoType.this.originalTitle);
                responseWriter.writeInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[4], TinyCategoryFragmentWithTinyVideoType.this.publishedTo);
                responseWriter.writeInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[5], TinyCategoryFragmentWithTinyVideoType.this.lastAddedAt);
                responseWriter.writeInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[6], TinyCategoryFragmentWithTinyVideoType.this.year);
                responseWriter.writeInt(TinyCategoryFragmentWithTinyVideoType.$responseFields[7], TinyCategoryFragmentWithTinyVideoType.this.length);
                // A null nested object is passed to the writer as a null marshaller.
                responseWriter.writeObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[8], TinyCategoryFragmentWithTinyVideoType.this.image != null ? TinyCategoryFragmentWithTinyVideoType.this.image.marshaller() : null);
                responseWriter.writeObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[9], TinyCategoryFragmentWithTinyVideoType.this.portraitImage != null ? TinyCategoryFragmentWithTinyVideoType.this.portraitImage.marshaller() : null);
                responseWriter.writeObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[10], TinyCategoryFragmentWithTinyVideoType.this.meta != null ? TinyCategoryFragmentWithTinyVideoType.this.meta.marshaller() : null);
                responseWriter.writeObject(TinyCategoryFragmentWithTinyVideoType.$responseFields[11], TinyCategoryFragmentWithTinyVideoType.this.startWith != null ? TinyCategoryFragmentWithTinyVideoType.this.startWith.marshaller() : null);
            }
        };
    }

    /**
     * Cached after the first call; nested objects supply their own cached toString text.
     */
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "TinyCategoryFragmentWithTinyVideoType{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", originalTitle=" + this.originalTitle + ", publishedTo=" + this.publishedTo + ", lastAddedAt=" + this.lastAddedAt + ", year=" + this.year + ", length=" + this.length + ", image=" + this.image + ", portraitImage=" + this.portraitImage + ", meta=" + this.meta + ", startWith=" + this.startWith + "}";
        }
        return this.$toString;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TinyCategoryFragmentWithTinyVideoType)) {
            return false;
        }
        TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = (TinyCategoryFragmentWithTinyVideoType) obj;
        // Checks __typename and the primitive id first, then each nullable field in declaration
        // order. Nested objects are compared through their own equals, and the first mismatch sets
        // z to false.
        if (!this.__typename.equals(tinyCategoryFragmentWithTinyVideoType.__typename) || this.id != tinyCategoryFragmentWithTinyVideoType.id || ((this.title != null ? !this.title.equals(tinyCategoryFragmentWithTinyVideoType.title) : tinyCategoryFragmentWithTinyVideoType.title != null) || ((this.originalTitle != null ? !this.originalTitle.equals(tinyCategoryFragmentWithTinyVideoType.originalTitle) : tinyCategoryFragmentWithTinyVideoType.originalTitle != null) || ((this.publishedTo != null ? !this.publishedTo.equals(tinyCategoryFragmentWithTinyVideoType.publishedTo) : tinyCategoryFragmentWithTinyVideoType.publishedTo != null) || ((this.lastAddedAt != null ? !this.lastAddedAt.equals(tinyCategoryFragmentWithTinyVideoType.lastAddedAt) : tinyCategoryFragmentWithTinyVideoType.lastAddedAt != null) || ((this.year != null ? !this.year.equals(tinyCategoryFragmentWithTinyVideoType.year) : tinyCategoryFragmentWithTinyVideoType.year != null) || ((this.length != null ? !this.length.equals(tinyCategoryFragmentWithTinyVideoType.length) : tinyCategoryFragmentWithTinyVideoType.length != null) || ((this.image != null ? !this.image.equals(tinyCategoryFragmentWithTinyVideoType.image) : tinyCategoryFragmentWithTinyVideoType.image != null) || ((this.portraitImage != null ? !this.portraitImage.equals(tinyCategoryFragmentWithTinyVideoType.portraitImage) : tinyCategoryFragmentWithTinyVideoType.portraitImage != null) || ((this.meta != null ? !this.meta.equals(tinyCategoryFragmentWithTinyVideoType.meta) : tinyCategoryFragmentWithTinyVideoType.meta != null) || (this.startWith != null ? !this.startWith.equals(tinyCategoryFragmentWithTinyVideoType.startWith) : tinyCategoryFragmentWithTinyVideoType.startWith != null))))))))))) {
            z = false;
        }
        return z;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Multiply-and-XOR chain over eleven of the twelve fields. Each step XORs in the next
            // field's hash, using 0 for null and the raw value for id, then multiplies by 1000003.
            // With id 7, the second step is ((h ^ 1000003) * 1000003) ^ 7. The final
            // multiplication prepares for startWith, which is XORed in below.
            int hash = (((((((((((((((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.originalTitle == null ? 0 : this.originalTitle.hashCode())) * 1000003) ^ (this.publishedTo == null ? 0 : this.publishedTo.hashCode())) * 1000003) ^ (this.lastAddedAt == null ? 0 : this.lastAddedAt.hashCode())) * 1000003) ^ (this.year == null ? 0 : this.year.hashCode())) * 1000003) ^ (this.length == null ? 0 : this.length.hashCode())) * 1000003) ^ (this.image == null ? 0 : this.image.hashCode())) * 1000003) ^ (this.portraitImage == null ? 0 : this.portraitImage.hashCode())) * 1000003) ^ (this.meta == null ? 0 : this.meta.hashCode())) * 1000003;
            int startWithHash = 0;
            if (this.startWith != null) {
                startWithHash = this.startWith.hashCode();
            }
            // XOR is commutative, so startWithHash ^ hash equals hash ^ startWithHash, the order
            // used by the nested classes.
            this.$hashCode = startWithHash ^ hash;
            // The flag is set only after the hash is stored, so a thread that reads true from the
            // volatile flag also reads the stored value.
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
