package com.gu.contententity.thrift.entity.game

import com.gu.contententity.thrift.Price
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TMemoryBuffer

/**
 * Writes a Game built from the arguments (title, price in minor units, currency, platforms...)
 * with TBinaryProtocol, reads it back and prints it with the number of bytes written.
 */
object GameExample {
  def main(args: Array[String]): Unit = {
    val game = Game(
      title = args(0),
      price = Some(Price(args(1).toInt, args(2))),
      platforms = args.drop(3).toList
    )
    val buffer = new TMemoryBuffer(64)
    game.write(new TBinaryProtocol(buffer))
    val bytes = buffer.length
    println(s"${Game.decode(new TBinaryProtocol(buffer))} ($bytes bytes)")
  }
}
