/*
 * Turns an m4a file into a backend sound by reading it whole into memory, decoding the first audio
 * track's AAC packets to PCM and adding a 44-byte WAV header. The WAV bytes reach the base class
 * through a file handle whose read() returns them.
 */
package com.obvitor.studio.dont.pileup.desktop;

import com.badlogic.gdx.backends.openal.OpenALAudio;
import com.badlogic.gdx.backends.openal.Wav;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.jcodec.codecs.aac.AACDecoder;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.AudioBuffer;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A sound from an m4a file: jcodec decodes its AAC track to 16-bit samples, which reach the
 * backend's WAV sound as a WAV stream.
 */
public class M4aSound extends Wav.Sound {
	/**
	 * The (OpenALAudio, FileHandle) signature is the one the backend constructs for an extension
	 * registered with registerSound.
	 */
	public M4aSound(OpenALAudio audio, FileHandle file) {
		super(audio, toWav(file));
	}

	private static FileHandle toWav(FileHandle file) {
		try {
			DemuxerTrack track = MP4Demuxer.createMP4Demuxer(ByteBufferSeekableByteChannel
					.readFromByteBuffer(ByteBuffer.wrap(file.readBytes()))).getAudioTracks().get(0);
			// The track's codec-private bytes hold the AAC setup the decoder needs before it can
			// decode any frame.
			AACDecoder decoder = new AACDecoder(track.getMeta().getCodecPrivate());
			ByteArrayOutputStream samples = new ByteArrayOutputStream();
			AudioFormat format = null;
			// One 64 KiB output buffer serves every packet; clear() resets its position and limit
			// before each decode.
			ByteBuffer frame = ByteBuffer.allocate(1 << 16);
			for (Packet packet = track.nextFrame(); packet != null; packet = track.nextFrame()) {
				frame.clear();
				AudioBuffer decoded = decoder.decodeFrame(packet.getData(), frame);
				// Each frame overwrites the format, so the last decoded frame's channel count and
				// sample rate go into the header.
				format = decoded.getFormat();
				// The decoder gives 16-bit little-endian samples, as WAV holds them.
				byte[] data = new byte[decoded.getData().remaining()];
				decoded.getData().get(data);
				samples.write(data, 0, data.length);
			}
			// A track that yields no packets leaves format null, and there would be nothing to
			// play.
			if (format == null) throw new GdxRuntimeException("No audio in " + file);
			final byte[] wav = wav(samples.toByteArray(), format.getChannels(), format.getSampleRate());
			// Only read() is overridden, so the handle keeps the m4a path while its contents are
			// the built WAV.
			return new FileHandle(file.path()) {
				@Override
				public InputStream read() {
					return new ByteArrayInputStream(wav);
				}
			};
		} catch (IOException e) {
			throw new GdxRuntimeException("Error decoding m4a: " + file, e);
		}
	}

	private static byte[] wav(byte[] samples, int channels, int sampleRate) {
		ByteBuffer wav = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own field, the 44-byte header minus 8 plus the
		// samples, which gives 36 + samples.length.
		wav.put("RIFF".getBytes()).putInt(36 + samples.length).put("WAVE".getBytes());
		wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
		// Byte rate and block align assume 2 bytes per sample; for 44100 Hz stereo they are 44100
		// * 2 * 2 = 176400 and 4.
		wav.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
		wav.put("data".getBytes()).putInt(samples.length).put(samples);
		return wav.array();
	}
}
