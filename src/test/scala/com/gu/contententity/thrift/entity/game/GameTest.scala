/*
 * Tests the Game Thrift struct: how it is built, compared and copied, its binary and compact round
 * trips, the refusal of missing or mistyped fields, how unknown fields are kept and placed, lazy
 * decoding, field blobs, the proxy and the struct metadata. Every test writes through `written`,
 * which collects the bytes a write produces. It reads them back with `eager` or `lazily`.
 * `extraFirst` supplies input whose unknown field 9 comes ahead of the known ones, and `refused`
 * expects a TProtocolException whose message names the field.
 */
package com.gu.contententity.thrift.entity.game

import java.util.Arrays
import com.gu.contententity.thrift.Price
import com.twitter.scrooge.{TArrayByteTransport, TFieldBlob, TLazyBinaryProtocol}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport, TTransport}
import org.junit.Assert._
import org.junit.Test

class GameTest {
  /**
   * All six fields are set, in declaration order: title, publisher, platforms, price, pegiRating,
   * genre.
   */
  val game = Game("Tetris", Some("Nintendo"), Seq("GB", "NES"), Some(Price(4999, "GBP")), Some(3), Seq("puzzle"))
  /** An unknown field 9, nameless as a decoded field is. */
  val ExtraField = new TField("", TType.STRING, 9)
  /**
   * Holds the encoding of field 9 with the string "x", used as an unknown passthrough field.
   */
  val extraBlob = TFieldBlob.capture(ExtraField)(_.writeString("x"))

  def written(write: TProtocol => Unit, protocol: TTransport => TProtocol = new TBinaryProtocol(_)): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    write(protocol(buffer))
    // The backing array can be longer than what was written, so only the first `length` bytes are
    // kept.
    Arrays.copyOf(buffer.getArray, buffer.length)
  }
  def eager(bytes: Array[Byte]): Game = Game.decode(new TBinaryProtocol(new TMemoryInputTransport(bytes)))
  /**
   * Decodes through the lazy protocol, which gives a Game that is not Game.Immutable (see
   * readLazilyCopiesOrReencodes).
   */
  def lazily(bytes: Array[Byte]): Game = Game.decode(new TLazyBinaryProtocol(TArrayByteTransport(bytes)))
  def writtenLazily(g: Game): Array[Byte] = {
    val transport = new TArrayByteTransport()
    g.write(new TLazyBinaryProtocol(transport))
    transport.toByteArray
  }
  /** The game's bytes with the unknown field 9 ahead of the known ones (a binary struct begin writes nothing). */
  def extraFirst: Array[Byte] = written { p => extraBlob.write(p); game.write(p) }
  /**
   * `action` is by-name, so it runs inside the try. The AssertionError thrown by `fail` is not a
   * TProtocolException, so it escapes the catch and fails the test.
   */
  def refused(message: String)(action: => Any): Unit =
    try { action; fail(s"expected a refusal naming $message") }
    catch { case e: TProtocolException => assertTrue(e.getMessage, e.getMessage.contains(message)) }

  @Test def buildAndCompare(): Unit = {
    val plain = Game("Tetris")
    assertEquals((None, Seq(), None, None, Seq()), (plain.publisher, plain.platforms, plain.price, plain.pegiRating, plain.genre))
    val copied = plain.copy(publisher = game.publisher, platforms = game.platforms, price = game.price,
      pegiRating = game.pegiRating, genre = game.genre)
    assertEquals(game, copied)
    assertEquals(game.hashCode, copied.hashCode)
    val Game(title, publisher, platforms, price, pegiRating, genre) = game
    assertEquals((title, publisher, platforms, price, pegiRating, genre), game.toTuple)
    assertEquals(game.toTuple, (game._1, game._2, game._3, game._4, game._5, game._6))
    assertEquals(game.toTuple.productIterator.toList, game.productIterator.toList)
    assertEquals("Game(Tetris,Some(Nintendo),List(GB, NES),Some(Price(4999,GBP)),Some(3),List(puzzle))", game.toString)
    // A passthrough field takes part in equality.
    assertNotEquals(game, game.setField(extraBlob))
    // Where the unknown field sat in the input does not affect equality.
    assertEquals(game.setField(extraBlob), eager(extraFirst))
  }

  @Test def writeValidatesAndPutsUnknownFieldsLast(): Unit = {
    for (protocol <- Seq[TTransport => TProtocol](new TBinaryProtocol(_), new TCompactProtocol(_))) {
      val bytes = written(Game.encode(game, _), protocol)
      assertEquals(game, Game.decode(protocol(new TMemoryInputTransport(bytes))))
    }
    // A required field that is unset or null is refused at write time, and the message names the
    // field.
    refused("title")(written(Game("Tetris").unsetTitle.write))
    refused("title")(written(Game(null).write))
    refused("platforms")(written(Game("Tetris", platforms = null).write))
    refused("genre")(written(Game("Tetris", genre = null).write))
    val known = written(game.write)
    val extra = written { p => extraBlob.write(p); p.writeFieldStop() }
    // `init` drops the known bytes' one-byte stop marker. The blob and a fresh stop follow, so
    // unknown fields are written after all known ones: N known bytes become N-1, plus the blob,
    // plus 1.
    assertArrayEquals(known.init ++ extra, written(game.setField(extraBlob).write))
  }

  @Test def readGivesImmutableWithPriceAndUnknownFields(): Unit = {
    val read = eager(written(game.write))
    assertTrue(read.isInstanceOf[Game.Immutable])
    assertEquals(game, read)
    assertEquals(Some(Price(4999, "GBP")), read.price)
    val withExtra = eager(extraFirst)
    // Unknown fields are keyed by field id.
    assertEquals(Map(9 -> extraBlob), withExtra._passthroughFields)
    assertEquals(withExtra, eager(written(withExtra.write)))
  }

  @Test def readRefusesMissingOrMistypedFields(): Unit = {
    // Only the fields written here are present, then a stop, so the decoder sees exactly this set.
    def fields(write: TProtocol => Unit): Array[Byte] = written { p => write(p); p.writeFieldStop() }
    val noGenre = fields { p =>
      p.writeFieldBegin(Game.TitleField); p.writeString("Tetris")
      p.writeFieldBegin(Game.PlatformsField); p.writeListBegin(new TList(TType.STRING, 0))
    }
    val noTitle = fields { p =>
      p.writeFieldBegin(Game.PlatformsField); p.writeListBegin(new TList(TType.STRING, 0))
      p.writeFieldBegin(Game.GenreField); p.writeListBegin(new TList(TType.STRING, 0))
    }
    val mistypedTitle = fields { p => p.writeFieldBegin(new TField("title", TType.I32, 1)); p.writeI32(1) }
    val mistypedPrice = fields { p => p.writeFieldBegin(new TField("price", TType.STRING, 4)); p.writeString("1") }
    // Each malformed input must be refused the same way by eager and lazy decoding.
    for (decode <- Seq(eager _, lazily _)) {
      refused("'genre' was not found")(decode(noGenre))
      refused("'title' was not found")(decode(noTitle))
      refused("field 'title'")(decode(mistypedTitle))
      refused("field 'price'")(decode(mistypedPrice))
    }
  }

  @Test def readLazilyCopiesOrReencodes(): Unit = {
    val read = lazily(extraFirst)
    assertFalse(read.isInstanceOf[Game.Immutable])
    assertEquals((game.title, game.publisher, game.pegiRating), (read.title, read.publisher, read.pegiRating))
    assertEquals(eager(extraFirst), read)
    // Writing the lazy result back through the lazy protocol reproduces the input exactly, with
    // field 9 still first.
    assertArrayEquals(extraFirst, writtenLazily(read))
    // Through the plain binary protocol it is re-encoded, with the unknown field last.
    assertArrayEquals(written(game.setField(extraBlob).write), written(read.write))
  }

  @Test def fieldBlobs(): Unit = {
    val unpublished = game.unsetPublisher.setField(extraBlob)
    // Publisher (id 2) is unset, so only ids 1 and 9 have blobs.
    assertEquals(Set[Short](1, 9), unpublished.getFieldBlobs(Seq[Short](1, 2, 9)).keySet)
    assertEquals("Tetris", unpublished.getFieldBlob(1).get.read.readString)
    val titleBlob = TFieldBlob(Game.TitleField, extraBlob.data)
    // A passthrough entry under id 1 is returned instead of the title's own encoding.
    assertEquals(Some(titleBlob), game.copy(_passthroughFields = Map(1.toShort -> titleBlob)).getFieldBlob(1))
    // A blob whose id matches a known field is decoded into that field, here giving title "x".
    assertEquals("x", game.setField(titleBlob).title)
    assertEquals(Seq(3), game.setField(Game("T", pegiRating = Some(3)).getFieldBlob(5).get).pegiRating.toSeq)
    // Removing field 9 and restoring the publisher blob (id 2) gives back the original game.
    assertEquals(game, unpublished.unsetField(9).setField(game.getFieldBlob(2).get))
    val cleared = game.unsetTitle.unsetPublisher.unsetPlatforms.unsetPrice.unsetPegiRating.unsetGenre
    assertEquals(Game(null), cleared)
    // An unset optional field yields no blob.
    assertEquals(None, cleared.getFieldBlob(4))
  }

  @Test def withoutPassthroughFieldsDropsUnknownFieldsInGameAndPrice(): Unit = {
    val unknown = game.copy(price = Some(game.price.get.setField(extraBlob))).setField(extraBlob)
    // Passthrough fields are stripped from the nested Price as well as from Game.
    val stripped = Game.withoutPassthroughFields(unknown)
    assertEquals(game, stripped)
    assertTrue(stripped.price.get._passthroughFields.isEmpty)
  }

  @Test def proxyForwardsEverything(): Unit = {
    val underlying = eager(extraFirst)
    // Every member forwards to `_underlying_Game`, so equality and the written bytes, including
    // passthrough fields, match the underlying game.
    val proxy = new Game.Proxy { protected def _underlying_Game: Game = underlying }
    assertEquals(underlying, proxy)
    assertArrayEquals(written(underlying.write), written(proxy.write))
  }

  @Test def describeTheStruct(): Unit = {
    // Three fields are required (title, platforms, genre) and three optional, and none is both.
    assertEquals(
      Seq(("title", false, true), ("publisher", true, false), ("platforms", false, true),
        ("price", true, false), ("pegiRating", true, false), ("genre", false, true)),
      Game.fieldInfos.map(i => (i.tfield.name, i.isOptional, i.isRequired)))
    assertTrue(Game.structAnnotations.isEmpty)
    assertEquals(Game.fieldInfos, Game.metaData.fieldInfos)
    assertEquals(Game.fieldInfos.map(_.tfield.name).toSet, Game.metaData.fields.map(_.name).toSet)
    // Game.Immutable shares the metadata and gives the same encoding and decoding.
    assertEquals(Game.metaData, Game.Immutable.metaData)
    val bytes = written(Game.Immutable.encode(game, _))
    assertArrayEquals(written(Game.encode(game, _)), bytes)
    assertEquals(game, Game.Immutable.decode(new TBinaryProtocol(new TMemoryInputTransport(bytes))))
  }
}
