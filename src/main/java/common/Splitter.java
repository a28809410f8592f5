/*
 * Breaks a character sequence into strings around one-character separators, optionally trimming
 * each piece, dropping empty pieces and capping how many pieces are made. on and onMatcher build a
 * Splitter whose Strategy creates a SplittingIterator. That iterator asks separatorStart for the
 * next separator and separatorEnd for where the next piece begins. Its a method does the trimming,
 * the skipping of empty pieces and the limit handling. splitToList drains the iterator into an
 * unmodifiable list. The one-argument constructor fixes all settings but the strategy; other
 * settings need the four-argument constructor.
 */
package common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kd.b_2;
import kd.d_2;
import kd.p_2;

public final class Splitter {
    public final d_2 trimmer;
    public final boolean omitEmptyStrings;
    public final Strategy strategy;
    public final int limit;

    public Splitter(Strategy strategy) {
        // No omission of empty strings, and a limit of Integer.MAX_VALUE, which in practice never
        // caps the number of pieces.
        this(strategy, false, d_2.f(), 2147483647);
    }

    public Splitter(Strategy strategy, boolean omitEmptyStrings,
            d_2 trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter on(char separator) {
        return onMatcher(d_2.d(separator));
    }

    public static Splitter onMatcher(d_2 separatorMatcher) {
        p_2.j(separatorMatcher);

        return new Splitter(new Strategy() {
            @Override
            public SplittingIterator iterator(Splitter splitter,
                    CharSequence toSplit) {
                return new SplittingIterator(splitter, toSplit) {
                    @Override
                    public int separatorStart(int start) {
                        // Index of the next separator at or after start; a() treats -1 as meaning
                        // no separator is left.
                        return separatorMatcher.c(toSplit, start);
                    }

                    @Override
                    public int separatorEnd(int separatorPosition) {
                        // Each separator is exactly one character wide.
                        return separatorPosition + 1;
                    }
                };
            }
        });
    }

    public List<String> splitToList(CharSequence sequence) {
        p_2.j(sequence);

        Iterator<String> iterator = splittingIterator(sequence);
        List<String> result = new ArrayList();

        while (iterator.hasNext()) {
            result.add((String) iterator.next());
        }

        // Callers get an unmodifiable view, so adding to it throws UnsupportedOperationException.
        return Collections.unmodifiableList(result);
    }

    public final Iterator<String> splittingIterator(CharSequence sequence) {
        return strategy.iterator(this, sequence);
    }

    public interface Strategy {
        Iterator<String> iterator(Splitter splitter, CharSequence toSplit);
    }

    public abstract static class SplittingIterator extends b_2<String> {
        public final CharSequence toSplit;
        public final d_2 trimmer;
        public final boolean omitEmptyStrings;

        /**
         * Returns the first index in {@code toSplit} at or after {@code start}
         * that contains the separator.
         */
        public abstract int separatorStart(int start);

        /**
         * Returns the first index in {@code toSplit} after {@code
         * separatorPosition} that does not contain a separator. This method is
         * only invoked after a call to {@code separatorStart}.
         */
        public abstract int separatorEnd(int separatorPosition);

        /**
         * Where the next separator search begins; it becomes -1 once the last piece has been
         * produced.
         */
        public int offset = 0;
        /**
         * Copied for each iterator, so every iteration counts its own remaining pieces.
         */
        public int limit;

        public SplittingIterator(Splitter splitter,
                CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }

        @Override
        public String a() {
            // Example: splitting "a,,b" on ',' with no trimming or omission. The first call finds
            // the separator at 1, returns "a" and sets offset to 2. The second finds one at 2,
            // returns "" and sets offset to 3. The third finds none, returns "b" and sets offset
            // to -1. A fourth call skips the loop and returns b().
            int nextStart = offset;
            while (offset != -1) {
                int start = nextStart;
                int end;

                int separatorStart = separatorStart(offset);
                if (separatorStart == -1) {
                    end = toSplit.length();
                    offset = -1;
                } else {
                    end = separatorStart;
                    offset = separatorEnd(separatorStart);
                }
                // Only a separator that ends where the piece began can leave offset unchanged.
                // Stepping one character forward prevents an endless loop, and passing the end
                // finishes the iteration.
                if (offset == nextStart) {
                    offset++;
                    if (offset > toSplit.length()) {
                        offset = -1;
                    }
                    continue;
                }

                // Characters for which trimmer.e is true are stripped from both ends, and the two
                // indexes never cross.
                while (start < end && trimmer.e(toSplit.charAt(start))) {
                    start++;
                }
                while (end > start
                        && trimmer.e(toSplit.charAt(end - 1))) {
                    end--;
                }

                if (omitEmptyStrings && start == end) {
                    // Don't include trimmed-out empty strings.
                    // Loop back around to start again.
                    nextStart = offset;
                    continue;
                }

                // On the last allowed piece, the rest of the input, separators included, becomes
                // one string. With limit 2, "a,b,c" gives "a" and then "b,c".
                if (limit == 1) {
                    end = toSplit.length();
                    offset = -1;
                    // Rewind end to drop trailing trimmed characters.
                    while (end > start
                            && trimmer.e(toSplit.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    limit--;
                }
                return toSplit.subSequence(start, end).toString();
            }
            return b();
        }
    }
}
