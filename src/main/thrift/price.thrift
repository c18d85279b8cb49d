namespace scala com.gu.contententity.thrift

struct Price {
  // The amount in minor units, e.g. pence.
  1: required i32 value
  // An ISO 4217 currency code, e.g. GBP.
  2: required string currency
}
