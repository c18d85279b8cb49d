/*
 * Defines the Thrift struct Game and its codec: the companion object reads and writes the six
 * numbered fields, and the trait gives every implementation the same encoding, equality and
 * field-blob editing. Decoding goes through decode, which picks lazyDecode for a LazyTProtocol or
 * eagerDecode for any other protocol. lazyDecode yields a LazyImmutable that keeps byte offsets
 * and decodes title, publisher and pegiRating on first read; eagerDecode yields an Immutable.
 * Field ids this struct does not know are kept as raw blobs in _passthroughFields, and write emits
 * them again after the known fields. Both decoders, write, getFieldBlob and setField share the
 * same per-field read and write helpers.
 */
package com.gu.contententity.thrift.entity.game

import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder
import com.twitter.scrooge.{
  HasThriftStructCodec3, LazyTProtocol,
  TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo, ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import java.util.Arrays
import com.gu.contententity.thrift.Price

object Game extends ThriftStructCodec3[Game] with Serializable {
  /**
   * Shared empty map handed to decoded instances that saw no unknown fields, so the common case
   * builds no map.
   */
  private val NoPassthroughFields = immutable$Map.empty[Short, TFieldBlob]
  /**
   * Each TField carries the wire name, type and id. The ids 1 to 6 are the values that the
   * decoders, getFieldBlob, setField and unsetField match on.
   */
  val Struct = new TStruct("Game")
  val TitleField = new TField("title", TType.STRING, 1)
  /**
   * The manifests record each field's Scala type for fieldInfos. The list fields use Seq[String]
   * here, and fieldInfos gives String as their element manifest.
   */
  val TitleFieldManifest = implicitly[Manifest[String]]
  val PublisherField = new TField("publisher", TType.STRING, 2)
  val PublisherFieldManifest = implicitly[Manifest[String]]
  val PlatformsField = new TField("platforms", TType.LIST, 3)
  val PlatformsFieldManifest = implicitly[Manifest[Seq[String]]]
  val PriceField = new TField("price", TType.STRUCT, 4)
  val PriceFieldManifest = implicitly[Manifest[Price]]
  val PegiRatingField = new TField("pegiRating", TType.I32, 5)
  val PegiRatingFieldManifest = implicitly[Manifest[Int]]
  val GenreField = new TField("genre", TType.LIST, 6)
  val GenreFieldManifest = implicitly[Manifest[Seq[String]]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      TitleField,
      false,
      true,
      TitleFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      PublisherField,
      true,
      false,
      PublisherFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      PlatformsField,
      false,
      true,
      PlatformsFieldManifest,
      None,
      Some(implicitly[Manifest[String]]),
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      PriceField,
      true,
      false,
      PriceFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      PegiRatingField,
      true,
      false,
      PegiRatingFieldManifest,
      None,
      None,
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    ),
    new ThriftStructFieldInfo(
      GenreField,
      false,
      true,
      GenreFieldManifest,
      None,
      Some(implicitly[Manifest[String]]),
      immutable$Map.empty[String, String],
      immutable$Map.empty[String, String],
      None
    )
  )

  /**
   * No struct-level annotations exist, so the metadata map is empty.
   */
  lazy val structAnnotations: immutable$Map[String, String] =
    immutable$Map.empty[String, String]

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Game) {
    // Only null is rejected: empty platforms or genre lists pass, and publisher, price and
    // pegiRating are Options, so they are not checked here. write calls this before emitting any
    // bytes, so a failing check throws before anything reaches the protocol.
    if (_item.title == null) throw new TProtocolException("Required field title cannot be null")
    if (_item.platforms == null) throw new TProtocolException("Required field platforms cannot be null")
    if (_item.genre == null) throw new TProtocolException("Required field genre cannot be null")
  }

  /**
   * Rebuilds the value as an Immutable through the six-argument constructor, so this level's
   * unknown-field blobs are dropped. The nested Price is stripped the same way through
   * Price.withoutPassthroughFields, while the strings, lists and rating are reused as they are.
   */
  def withoutPassthroughFields(original: Game): Game =
    new Immutable(
      title =
        {
          val field = original.title
          field
        },
      publisher =
        {
          val field = original.publisher
          field.map { field =>
            field
          }
        },
      platforms =
        {
          val field = original.platforms
          field.map { field =>
            field
          }
        },
      price =
        {
          val field = original.price
          field.map { field =>
            Price.withoutPassthroughFields(field)
          }
        },
      pegiRating =
        {
          val field = original.pegiRating
          field.map { field =>
            field
          }
        },
      genre =
        {
          val field = original.genre
          field.map { field =>
            field
          }
        }
    )

  /**
   * Encoding is delegated to the instance's own write, so a LazyImmutable may copy its raw bytes
   * while other implementations serialize field by field.
   */
  override def encode(_item: Game, _oproto: TProtocol) { _item.write(_oproto) }

  /**
   * Decodes without materializing the scalar fields: title, publisher and pegiRating are skipped
   * and only their start offsets are kept, while the two lists and price are decoded at once. The
   * result keeps the protocol and the array returned by its buffer, and decodes the skipped fields
   * from them on first access.
   */
  private[this] def lazyDecode(_iprot: LazyTProtocol): Game = {

    // -1 marks a field that was not seen; LazyImmutable turns it into null for title and None for
    // the optional fields.
    var titleOffset: Int = -1
    var _got_title = false
    var publisherOffset: Int = -1
    // The lists start empty only so that the vars are initialized; a missing required list still
    // fails through the _got flags after the loop.
    var platforms: Seq[String] = Seq[String]()
    var _got_platforms = false
    var price: Option[Price] = None
    var pegiRatingOffset: Int = -1
    var genre: Seq[String] = Seq[String]()
    var _got_genre = false
    // Stays null until the first unknown field id arrives, so structs with only known fields
    // allocate no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // Taken before readStructBegin so that the recorded span covers the whole struct, which
    // LazyImmutable.write later copies verbatim.
    val _start_offset = _iprot.offset

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      // A STOP field ends the struct; every other field is dispatched by id and then closed with
      // readFieldEnd.
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            _field.`type` match {
              case TType.STRING =>
                // The returned offset is where the string starts, and the protocol moves past it,
                // so the text is decoded only if title is later read.
                titleOffset = _iprot.offsetSkipString
                _got_title = true
              // A known id with the wrong wire type is an error rather than being skipped. For
              // example, title sent as I32 throws with the expected and actual type names.
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'title' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.STRING =>
                publisherOffset = _iprot.offsetSkipString
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'publisher' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 3 =>
            _field.`type` match {
              case TType.LIST =>
                platforms = readPlatformsValue(_iprot)
                _got_platforms = true
              case _actualType =>
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'platforms' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 4 =>
            _field.`type` match {
              case TType.STRUCT =>
                price = Some(readPriceValue(_iprot))
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'price' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 5 =>
            _field.`type` match {
              case TType.I32 =>
                pegiRatingOffset = _iprot.offsetSkipI32
              case _actualType =>
                val _expectedType = TType.I32
                throw new TProtocolException(
                  "Received wrong type for field 'pegiRating' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 6 =>
            _field.`type` match {
              case TType.LIST =>
                genre = readGenreValue(_iprot)
                _got_genre = true
              case _actualType =>
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'genre' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          // Any id other than 1 to 6, e.g. id 9, is read whole into a TFieldBlob keyed by id. If
          // the same unknown id repeats, the later blob replaces the earlier one in the built map.
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Presence, not content, is checked: an empty list on the wire sets the flag and passes.
    // publisher, price and pegiRating have no flag, because their absence is valid.
    if (!_got_title) throw new TProtocolException("Required field 'title' was not found in serialized data for struct Game")
    if (!_got_platforms) throw new TProtocolException("Required field 'platforms' was not found in serialized data for struct Game")
    if (!_got_genre) throw new TProtocolException("Required field 'genre' was not found in serialized data for struct Game")
    // _iprot.offset now points past the STOP and struct end, which marks the end of the raw span.
    new LazyImmutable(
      _iprot,
      _iprot.buffer,
      _start_offset,
      _iprot.offset,
      titleOffset,
      publisherOffset,
      platforms,
      price,
      pegiRatingOffset,
      genre,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Chooses the decoding path by protocol type. Both paths apply the same type and required-field
   * checks, but only the lazy one defers decoding.
   */
  override def decode(_iprot: TProtocol): Game =
    _iprot match {
      case i: LazyTProtocol => lazyDecode(i)
      case _ => eagerDecode(_iprot)
    }

  /**
   * Reads every field immediately into locals and builds an Immutable. Field dispatch, type
   * errors, passthrough handling and required-field checks mirror lazyDecode.
   */
  private[this] def eagerDecode(_iprot: TProtocol): Game = {
    var title: String = null
    var _got_title = false
    var publisher: Option[String] = None
    var platforms: Seq[String] = Seq[String]()
    var _got_platforms = false
    var price: Option[Price] = None
    var pegiRating: Option[Int] = None
    var genre: Seq[String] = Seq[String]()
    var _got_genre = false
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            _field.`type` match {
              case TType.STRING =>
                title = readTitleValue(_iprot)
                _got_title = true
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'title' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 2 =>
            _field.`type` match {
              case TType.STRING =>
                publisher = Some(readPublisherValue(_iprot))
              case _actualType =>
                val _expectedType = TType.STRING
                throw new TProtocolException(
                  "Received wrong type for field 'publisher' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 3 =>
            _field.`type` match {
              case TType.LIST =>
                platforms = readPlatformsValue(_iprot)
                _got_platforms = true
              case _actualType =>
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'platforms' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 4 =>
            _field.`type` match {
              case TType.STRUCT =>
                price = Some(readPriceValue(_iprot))
              case _actualType =>
                val _expectedType = TType.STRUCT
                throw new TProtocolException(
                  "Received wrong type for field 'price' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 5 =>
            _field.`type` match {
              case TType.I32 =>
                pegiRating = Some(readPegiRatingValue(_iprot))
              case _actualType =>
                val _expectedType = TType.I32
                throw new TProtocolException(
                  "Received wrong type for field 'pegiRating' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case 6 =>
            _field.`type` match {
              case TType.LIST =>
                genre = readGenreValue(_iprot)
                _got_genre = true
              case _actualType =>
                val _expectedType = TType.LIST
                throw new TProtocolException(
                  "Received wrong type for field 'genre' (expected=%s, actual=%s).".format(
                    ttypeToString(_expectedType),
                    ttypeToString(_actualType)
                  )
                )
            }
          case _ =>
            if (_passthroughFields == null)
              _passthroughFields = immutable$Map.newBuilder[Short, TFieldBlob]
            _passthroughFields += (_field.id -> TFieldBlob.read(_field, _iprot))
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    if (!_got_title) throw new TProtocolException("Required field 'title' was not found in serialized data for struct Game")
    if (!_got_platforms) throw new TProtocolException("Required field 'platforms' was not found in serialized data for struct Game")
    if (!_got_genre) throw new TProtocolException("Required field 'genre' was not found in serialized data for struct Game")
    new Immutable(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre,
      if (_passthroughFields == null)
        NoPassthroughFields
      else
        _passthroughFields.result()
    )
  }

  /**
   * Builds an Immutable with no unknown fields. Only title lacks a default; a null title is
   * accepted here, but write rejects it later through validate.
   */
  def apply(
    title: String,
    publisher: Option[String] = None,
    platforms: Seq[String] = Seq[String](),
    price: Option[Price] = None,
    pegiRating: Option[Int] = None,
    genre: Seq[String] = Seq[String]()
  ): Game =
    new Immutable(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre
    )

  /**
   * Always returns Some, so matching on Game cannot fail; the tuple follows field ids 1 to 6.
   */
  def unapply(_item: Game): Option[scala.Tuple6[String, Option[String], Seq[String], Option[Price], Option[Int], Seq[String]]] = Some(_item.toTuple)

  /**
   * Each helper below handles one field value. The *Field writers wrap the value in its field
   * header from the companion's descriptors, while the *Value writers emit the bare value, which
   * getFieldBlob relies on.
   */
  @inline private def readTitleValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writeTitleField(title_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(TitleField)
    writeTitleValue(title_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writeTitleValue(title_item: String, _oprot: TProtocol) {
    _oprot.writeString(title_item)
  }

  @inline private def readPublisherValue(_iprot: TProtocol): String = {
    _iprot.readString()
  }

  @inline private def writePublisherField(publisher_item: String, _oprot: TProtocol) {
    _oprot.writeFieldBegin(PublisherField)
    writePublisherValue(publisher_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writePublisherValue(publisher_item: String, _oprot: TProtocol) {
    _oprot.writeString(publisher_item)
  }

  /**
   * An empty list returns Nil without allocating. Otherwise the ArrayBuffer is presized from the
   * wire count; for example, a count of 3 reads exactly three strings and returns the buffer as
   * the Seq.
   */
  @inline private def readPlatformsValue(_iprot: TProtocol): Seq[String] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new scala.collection.mutable.ArrayBuffer[String](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          _iprot.readString()
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  @inline private def writePlatformsField(platforms_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeFieldBegin(PlatformsField)
    writePlatformsValue(platforms_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * The header carries the size, so the element count always matches what follows. An IndexedSeq
   * gets an index loop, and other sequences use foreach, because indexing a linked List by
   * position costs time proportional to the index on every step.
   */
  @inline private def writePlatformsValue(platforms_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeListBegin(new TList(TType.STRING, platforms_item.size))
    platforms_item match {
      case _: IndexedSeq[_] =>
        var _i = 0
        val _size = platforms_item.size
        while (_i < _size) {
          val platforms_item_element = platforms_item(_i)
          _oprot.writeString(platforms_item_element)
          _i += 1
        }
      case _ =>
        platforms_item.foreach { platforms_item_element =>
          _oprot.writeString(platforms_item_element)
        }
    }
    _oprot.writeListEnd()
  }

  /**
   * The nested struct is read by Price's own codec, starting at the current protocol position.
   */
  @inline private def readPriceValue(_iprot: TProtocol): Price = {
    Price.decode(_iprot)
  }

  @inline private def writePriceField(price_item: Price, _oprot: TProtocol) {
    _oprot.writeFieldBegin(PriceField)
    writePriceValue(price_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writePriceValue(price_item: Price, _oprot: TProtocol) {
    price_item.write(_oprot)
  }

  /**
   * The value is read and written as a plain I32; no range is enforced.
   */
  @inline private def readPegiRatingValue(_iprot: TProtocol): Int = {
    _iprot.readI32()
  }

  @inline private def writePegiRatingField(pegiRating_item: Int, _oprot: TProtocol) {
    _oprot.writeFieldBegin(PegiRatingField)
    writePegiRatingValue(pegiRating_item, _oprot)
    _oprot.writeFieldEnd()
  }

  @inline private def writePegiRatingValue(pegiRating_item: Int, _oprot: TProtocol) {
    _oprot.writeI32(pegiRating_item)
  }

  /**
   * Same as readPlatformsValue: Nil for an empty list, otherwise a presized buffer filled with
   * exactly the counted strings.
   */
  @inline private def readGenreValue(_iprot: TProtocol): Seq[String] = {
    val _list = _iprot.readListBegin()
    if (_list.size == 0) {
      _iprot.readListEnd()
      Nil
    } else {
      val _rv = new scala.collection.mutable.ArrayBuffer[String](_list.size)
      var _i = 0
      while (_i < _list.size) {
        _rv += {
          _iprot.readString()
        }
        _i += 1
      }
      _iprot.readListEnd()
      _rv
    }
  }

  @inline private def writeGenreField(genre_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeFieldBegin(GenreField)
    writeGenreValue(genre_item, _oprot)
    _oprot.writeFieldEnd()
  }

  /**
   * Mirrors writePlatformsValue: the count is written first, then an index loop for an IndexedSeq
   * or foreach otherwise.
   */
  @inline private def writeGenreValue(genre_item: Seq[String], _oprot: TProtocol) {
    _oprot.writeListBegin(new TList(TType.STRING, genre_item.size))
    genre_item match {
      case _: IndexedSeq[_] =>
        var _i = 0
        val _size = genre_item.size
        while (_i < _size) {
          val genre_item_element = genre_item(_i)
          _oprot.writeString(genre_item_element)
          _i += 1
        }
      case _ =>
        genre_item.foreach { genre_item_element =>
          _oprot.writeString(genre_item_element)
        }
    }
    _oprot.writeListEnd()
  }

  /**
   * Codec for Game that delegates encoding and decoding to the Game companion.
   */
  object Immutable extends ThriftStructCodec3[Game] with Serializable {
    /**
     * Behaves exactly as the Game companion, including taking the lazy path on a LazyTProtocol, so
     * Game.Immutable can be passed wherever a codec is expected.
     */
    override def encode(_item: Game, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Game = Game.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Game] = Game.metaData
  }

  /**
   * This is another Immutable, this however keeps title, publisher and pegiRating as lazy values
   * that are decoded from the backing byte array when they are read.  It is not recommended to
   * use this directly, rather you should use the codec methods to switch between the different
   * immutable implementations.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      titleOffset: Int,
      publisherOffset: Int,
      override val platforms: Seq[String],
      override val price: Option[Price],
      pegiRatingOffset: Int,
      override val genre: Seq[String],

      override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Game {

    /**
     * On a LazyTProtocol, the bytes from the start offset to the end offset are copied unchanged,
     * skipping validate and re-encoding; offsets 10 and 42 give a 32-byte write. Any other
     * protocol serializes through Game.write, which forces the lazy fields.
     */
    override def write(_oprot: TProtocol) {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded from _buf at the recorded offset on first access, then cached by the lazy val; -1
     * yields null.
     */
    lazy val title: String =
      if (titleOffset == -1)
        null
      else {
        _proto.decodeString(_buf, titleOffset)
      }
    /**
     * Uses the same deferral as title; -1 means the field was absent and gives None.
     */
    lazy val publisher: Option[String] =
      if (publisherOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, publisherOffset))
      }
    /**
     * Decoded as an I32 from its offset on first read; -1 gives None.
     */
    lazy val pegiRating: Option[Int] =
      if (pegiRatingOffset == -1)
        None
      else {
        Some(_proto.decodeI32(_buf, pegiRatingOffset))
      }

    /**
     * Caches the hash code; instances are only built from decoded data and are not mutated afterwards.
     */
    override lazy val hashCode: Int = super.hashCode
  }

  /**
   * The default read-only implementation of Game.
   */
  class Immutable(
      val title: String,
      val publisher: Option[String],
      val platforms: Seq[String],
      val price: Option[Price],
      val pegiRating: Option[Int],
      val genre: Seq[String],
      override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Game {
    /**
     * Auxiliary constructor used by apply and withoutPassthroughFields. It supplies an empty
     * passthrough map, so the results carry no unknown fields.
     */
    def this(
      title: String,
      publisher: Option[String] = None,
      platforms: Seq[String] = Seq[String](),
      price: Option[Price] = None,
      pegiRating: Option[Int] = None,
      genre: Seq[String] = Seq[String]()
    ) = this(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre,
      scala.collection.Map.empty[Short, TFieldBlob]
    )
  }

  /**
   * This is a Proxy trait that mixes in Game and forwards
   * all its field accessors to the _underlying_Game that it encapsulates.
   */
  trait Proxy extends Game {

    /**
     * Implementations supply the wrapped Game, and each accessor, including _passthroughFields,
     * reads from it on every call. write, equals and copy come from Game and therefore see these
     * forwarded values.
     */
    protected def _underlying_Game: Game

    override def title: String =
      _underlying_Game.title

    override def publisher: Option[String] =
      _underlying_Game.publisher

    override def platforms: Seq[String] =
      _underlying_Game.platforms

    override def price: Option[Price] =
      _underlying_Game.price

    override def pegiRating: Option[Int] =
      _underlying_Game.pegiRating

    override def genre: Seq[String] =
      _underlying_Game.genre

    override def _passthroughFields: immutable$Map[Short, TFieldBlob] =
      _underlying_Game._passthroughFields
  }
}

/**
 * Field accessors are abstract. Encoding, blob access, copying and equality are built only on
 * those accessors plus _passthroughFields, so they behave the same for every implementation.
 */
trait Game
  extends ThriftStruct
  with scala.Product6[String, Option[String], Seq[String], Option[Price], Option[Int], Seq[String]]
  with HasThriftStructCodec3[Game]
  with java.io.Serializable
{
  import Game._

  def title: String

  def publisher: Option[String]

  def platforms: Seq[String]

  def price: Option[Price]

  def pegiRating: Option[Int]

  def genre: Seq[String]

  /**
   * Empty by default; Immutable and LazyImmutable override it with the unknown fields kept at
   * decode time.
   */
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  /**
   * _1 to _6 and productElement expose the fields in id order, and equality, hashCode and toString
   * depend on that order.
   */
  def _1: String = title

  def _2: Option[String] = publisher

  def _3: Seq[String] = platforms

  def _4: Option[Price] = price

  def _5: Option[Int] = pegiRating

  def _6: Seq[String] = genre

  def toTuple: scala.Tuple6[String, Option[String], Seq[String], Option[Price], Option[Int], Seq[String]] = {
    (
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): Option[TFieldBlob] = {
    // Both are lazy, so no buffer or protocol is created when the blob comes from the passthrough
    // map or the field is unset; the first write through _oprot forces them.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A passthrough entry is returned as stored and takes precedence over a known field with the
    // same id.
    _passthroughFields.get(_fieldId) match {
      case blob: Some[TFieldBlob] => blob
      case None => {
        val _fieldOpt: Option[TField] =
          _fieldId match {
            case 1 =>
              // Only the bare value is written, with no field header. An unset field (null or
              // None) yields None, and so does any id outside 1 to 6.
              if (title ne null) {
                writeTitleValue(title, _oprot)
                Some(Game.TitleField)
              } else {
                None
              }
            case 2 =>
              if (publisher.isDefined) {
                writePublisherValue(publisher.get, _oprot)
                Some(Game.PublisherField)
              } else {
                None
              }
            case 3 =>
              if (platforms ne null) {
                writePlatformsValue(platforms, _oprot)
                Some(Game.PlatformsField)
              } else {
                None
              }
            case 4 =>
              if (price.isDefined) {
                writePriceValue(price.get, _oprot)
                Some(Game.PriceField)
              } else {
                None
              }
            case 5 =>
              if (pegiRating.isDefined) {
                writePegiRatingValue(pegiRating.get, _oprot)
                Some(Game.PegiRatingField)
              } else {
                None
              }
            case 6 =>
              if (genre ne null) {
                writeGenreValue(genre, _oprot)
                Some(Game.GenreField)
              } else {
                None
              }
            case _ => None
          }
        _fieldOpt match {
          case Some(_field) =>
            // Copies just the written bytes, because the buffer's backing array can be longer than
            // what was written; for example, 5 bytes written into a 32-byte array give a 5-byte
            // blob.
            val _data = Arrays.copyOfRange(_buff.getArray, 0, _buff.length)
            Some(TFieldBlob(_field, _data))
          case None =>
            None
          }
        }
      }
    }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the field is set to the decoded value.
   * If the field is unknown, then the blob will be stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): Game = {
    // Starts from the current values so that only the field named by the blob changes. The result
    // is always a new Immutable, even when this is a LazyImmutable, whose lazy fields are forced
    // here.
    var title: String = this.title
    var publisher: Option[String] = this.publisher
    var platforms: Seq[String] = this.platforms
    var price: Option[Price] = this.price
    var pegiRating: Option[Int] = this.pegiRating
    var genre: Seq[String] = this.genre
    var _passthroughFields = this._passthroughFields
    // Known ids are decoded from the blob with the same value readers the decoders use, so the
    // blob must hold a bare value of that field's type. An unknown id is stored whole, replacing
    // any earlier blob with that id.
    _blob.id match {
      case 1 =>
        title = readTitleValue(_blob.read)
      case 2 =>
        publisher = Some(readPublisherValue(_blob.read))
      case 3 =>
        platforms = readPlatformsValue(_blob.read)
      case 4 =>
        price = Some(readPriceValue(_blob.read))
      case 5 =>
        pegiRating = Some(readPegiRatingValue(_blob.read))
      case 6 =>
        genre = readGenreValue(_blob.read)
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre,
      _passthroughFields
    )
  }

  /**
   * Clears the specified field: optional fields become None, the title becomes null,
   * lists become empty, and any passthrough blob with that id is removed.
   */
  def unsetField(_fieldId: Short): Game = {
    // Replaces one field with its empty form and also drops any passthrough blob with the same id;
    // unsetField(9) only removes blob 9. Unsetting title leaves null, so write on the result
    // throws in validate until a title is set again.
    var title: String = this.title
    var publisher: Option[String] = this.publisher
    var platforms: Seq[String] = this.platforms
    var price: Option[Price] = this.price
    var pegiRating: Option[Int] = this.pegiRating
    var genre: Seq[String] = this.genre

    _fieldId match {
      case 1 =>
        title = null
      case 2 =>
        publisher = None
      case 3 =>
        platforms = Seq[String]()
      case 4 =>
        price = None
      case 5 =>
        pegiRating = None
      case 6 =>
        genre = Seq[String]()
      case _ => // noop
    }
    new Immutable(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Shorthands for unsetField with the matching field id.
   */
  def unsetTitle: Game = unsetField(1)

  def unsetPublisher: Game = unsetField(2)

  def unsetPlatforms: Game = unsetField(3)

  def unsetPrice: Game = unsetField(4)

  def unsetPegiRating: Game = unsetField(5)

  def unsetGenre: Game = unsetField(6)

  /**
   * Known fields go out in id order, skipping null and None. Unknown blobs follow in the map's
   * iteration order, and then the STOP marker closes the struct. A LazyImmutable writing to a
   * LazyTProtocol bypasses this method.
   */
  override def write(_oprot: TProtocol) {
    Game.validate(this)
    _oprot.writeStructBegin(Struct)
    if (title ne null) writeTitleField(title, _oprot)
    if (publisher.isDefined) writePublisherField(publisher.get, _oprot)
    if (platforms ne null) writePlatformsField(platforms, _oprot)
    if (price.isDefined) writePriceField(price.get, _oprot)
    if (pegiRating.isDefined) writePegiRatingField(pegiRating.get, _oprot)
    if (genre ne null) writeGenreField(genre, _oprot)
    if (_passthroughFields.nonEmpty) {
      _passthroughFields.values.foreach { _.write(_oprot) }
    }
    _oprot.writeFieldStop()
    _oprot.writeStructEnd()
  }

  /**
   * Every argument defaults to the current value, so copy(title = "x") changes one field and keeps
   * the unknown blobs. The result is an Immutable whatever the receiver's class.
   */
  def copy(
    title: String = this.title,
    publisher: Option[String] = this.publisher,
    platforms: Seq[String] = this.platforms,
    price: Option[Price] = this.price,
    pegiRating: Option[Int] = this.pegiRating,
    genre: Seq[String] = this.genre,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Game =
    new Immutable(
      title,
      publisher,
      platforms,
      price,
      pegiRating,
      genre,
      _passthroughFields
    )

  /**
   * Any Game can equal any other regardless of implementation, so a LazyImmutable and an Immutable
   * holding the same values are equal.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Game]

  /**
   * Compares the six product elements in order with ==. Sequences compare by content, so an
   * ArrayBuffer and a List holding the same strings match.
   */
  private def _equals(x: Game, y: Game): Boolean =
      x.productArity == y.productArity &&
      x.productIterator.sameElements(y.productIterator)

  /**
   * The unknown blobs must match as well, so two values that differ only in passthrough fields are
   * unequal.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(this, other.asInstanceOf[Game]) &&
      _passthroughFields == other.asInstanceOf[Game]._passthroughFields

  /**
   * Hashes only the product elements and prefix, not the passthrough fields. Equal values still
   * hash alike, because equals also requires matching elements.
   */
  override def hashCode(): Int = scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = scala.runtime.ScalaRunTime._toString(this)

  override def productArity: Int = 6

  /**
   * Indexes 0 to 5 map to field ids 1 to 6; any other index throws IndexOutOfBoundsException
   * carrying the index.
   */
  override def productElement(n: Int): Any = n match {
    case 0 => this.title
    case 1 => this.publisher
    case 2 => this.platforms
    case 3 => this.price
    case 4 => this.pegiRating
    case 5 => this.genre
    case _ => throw new IndexOutOfBoundsException(n.toString())
  }

  override def productPrefix: String = "Game"

  // HasThriftStructCodec3
  override def _codec: ThriftStructCodec3[Game] = Game
}
