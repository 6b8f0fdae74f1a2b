/*
 * Defines a decoding cycle of one buffer at a time; seek positions are in microseconds, like the
 * timeUs of the buffers.
 */
package decoder;

/**
 * A decoder fed one input buffer at a time: takeInput hands out the free input buffer,
 * attachInput gives it back filled, dequeueOutput returns the decoded result.
 */
public interface Decoder {

    Object takeInput();

    void attachInput(InputBuffer buffer);

    OutputBuffer dequeueOutput();

    void seek(long us);

    void flush();

    void release();
}
